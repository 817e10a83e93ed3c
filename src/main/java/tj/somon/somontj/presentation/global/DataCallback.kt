/*
 * Callback contract for an operation that reports start, finish, a result, a throwable, or server
 * errors.
 */
package tj.somon.somontj.presentation.global

interface DataCallback<in T> {
    fun onSuccess(result: T)

    fun onStart()

    fun onFinish()

    fun onError(throwable: Throwable)

    fun onServerErrors(errors: Map<String, String>)

    fun onServerError(error: String)
}
