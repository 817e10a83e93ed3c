/*
 * Declares profile operations at the response level, returning raw types such as
 * DocsVerificationResponse, SMS and VerificationCode rather than ProfileInteractor's
 * DocsVerification and code-with-profile pairs. Profile and verification URL reads exist in both
 * suspend and deprecated Rx forms.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Single
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

interface ProfileRepository {

    /**
     * Coroutine form of profile(); it takes no cache flag, so ProfileInteractor's skipCache is not
     * passed down to this method.
     */
    suspend fun getProfile(): Profile

    @Deprecated("")
    fun profile(): Single<Profile>

    fun deleteAccount(): Single<VoidResponse>

    suspend fun passVerificationUrlAsync(): DocsVerificationResponse

    @Deprecated("")
    fun passVerificationUrl(): Single<DocsVerificationResponse>

    fun authSms(phone: String): Single<SMS>

    fun authCall(phone: String): Single<SMS>

    fun authPinCode(phone: String, code: String): Single<VerificationCode>

    fun authIM(phone: String, state: String): Single<VerificationCode>

    fun authState(phone: String, state: String): Single<IMStateResponse>

    /**
     * checkType is taken as a plain string; this interface fixes no set of allowed values.
     */
    fun authVerifyCode(phone: String, code: String, checkType: String): Single<VerificationCode>

    fun isPinCodeAvailable(phone: String): Single<VoidResponse>

    fun createPinCode(phone: String, pinCode: String): Single<VoidResponse>

    fun removePinCode(): Single<VoidResponse>
}
