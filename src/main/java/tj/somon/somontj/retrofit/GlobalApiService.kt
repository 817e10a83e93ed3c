/*
 * Declares the request that fetches a country verification session, once as a suspend call and
 * once, deprecated, as a Single on the same path.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single

import retrofit2.http.GET

import tj.somon.somontj.retrofit.response.DocsVerificationResponse

interface GlobalApiService {

    @GET("profile/country-verification/session/")
    suspend fun passVerificationAsync(): DocsVerificationResponse

    @Deprecated(
        message = "Use passVerificationAsync() instead",
        replaceWith = ReplaceWith("passVerificationAsync()"))
    @GET("profile/country-verification/session/")
    fun passVerification(): Single<DocsVerificationResponse>

}
