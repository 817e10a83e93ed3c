/*
 * Server status with errors; status 0 counts as success.
 */
package tj.somon.somontj.model

class BaseResponse(
    private val status: Int,
    private val error: String?,
    val errors: List<String>
) {

    val isSuccess: Boolean
        get() = status == 0

    /**
     * The single error wins, else the first list entry, or null if the list is empty.
     */
    fun firstError(): String? {
        return if (error == null)
            errors.getOrNull(0)
        else error
    }
}
