package tj.somon.somontj.ui.login

/**
 * What the login steps ask of the activity that hosts them: close the login with success, and
 * switch the SMS Retriever on and off while a code is awaited.
 */
interface LoginActions {
    fun closeLogin()
    fun startSMSListening()
    fun stopSMSListening()
}
