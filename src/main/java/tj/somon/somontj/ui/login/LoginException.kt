package tj.somon.somontj.ui.login

/**
 * A sign-in step that the server refused: errorCode is its status and errors its messages, which
 * the screens show one a line.
 */
class LoginException(val errorCode: Int, errors: List<String>?) :
    Exception(errors.orEmpty().joinToString("\n")) {

    val errors: List<String> = errors.orEmpty()

    constructor(errors: List<String>?) : this(0, errors)
}
