/*
 * Declares Retrofit requests for phone verification, pin codes, IM auth and account deletion, each
 * returning an RxJava Single.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tj.somon.somontj.retrofit.request.IMAuthRequest
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.VerifyPhone
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

interface AuthApiService {

    /**
     * smsCodeRx and authCodeRx hit the same GET endpoint, and only the second adds check_type;
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("items/phone_verify/")
    fun smsCodeRx(
        @Query("phone") aPhone: String?
    ): Single<SMS>

    @GET("items/phone_verify/")
    fun authCodeRx(
        @Query("phone") aPhone: String?,
            @Query("check_type")
        checkType: String?
    ): Single<SMS>


    /**
     * The token goes in the query string and the VerifyPhone object is sent as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("items/phone_verify/")
    fun verifyPhoneCode(
        @Query("token") aToken: Int,
        @Body aVerifyPhone: VerifyPhone
    ): Single<VerificationCode>

    @POST("items/pincode/check/")
    fun pinCodeAvailable(
        @Body phone: PhoneRemote
    ): Single<VoidResponse>

    /**
     * Creating a pin code and authenticating with one both send a VerifyPhone body; only
     * authPinCode returns a VerificationCode.
     */
    @POST("items/pincode/create/")
    fun createPinCode(
        @Body pinCode: VerifyPhone
    ): Single<VoidResponse>

    @POST("items/pincode/auth/")
    fun authPinCode(
        @Body pinCode: VerifyPhone
    ): Single<VerificationCode>

    @DELETE("items/pincode/delete/")
    fun deletePinCode(): Single<VoidResponse>

    @DELETE("items/user_delete/")
    fun deleteAccount(): Single<VoidResponse>

    /**
     * authState and authIM post the same IMAuthRequest body to neighbouring paths and differ only
     * in response type.
     */
    @POST("items/im/auth/state/")
    fun authState(
        @Body request: IMAuthRequest
    ): Single<IMStateResponse>

    @POST("items/im/auth/")
    fun authIM(
        @Body request: IMAuthRequest
    ): Single<VerificationCode>

    /**
     * Retrofit inserts the code into the path and URL-encodes it.
     */
    @DELETE("items/user_confirm_delete/{code}/")
    fun confirmDeleteAccount(
        @Path("code") code: String
    ): Single<VoidResponse>
}
