/*
 * Reports whether a failure is a Retrofit HTTP error with status 401.
 */
package tj.somon.somontj.ui.advertdetailredesign

import retrofit2.HttpException

fun Throwable.isAuthorizeError(): Boolean {
    return this is HttpException && this.response()?.code() == 401
}
