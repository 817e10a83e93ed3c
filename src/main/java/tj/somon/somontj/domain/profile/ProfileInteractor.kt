/*
 * Defines the profile use cases: profile loading, document verification, account deletion, phone
 * login by SMS, call, PIN, verify code or IM state, PIN management and ban checks. Several
 * operations come in coroutine and Rx pairs, and some Rx forms are marked deprecated.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

interface ProfileInteractor {

    /**
     * skipCache selects between a cached and a freshly requested profile; the deprecated Rx
     * getProfile(skipCache) is the matching Rx form.
     */
    suspend fun getProfileAsync(skipCache: Boolean): Profile
    suspend fun passVerificationUrlAsync(): DocsVerification
    @Deprecated("")
    fun passVerificationUrl(): Single<DocsVerification>
    fun deleteAccount(): Single<VoidResponse>
    @Deprecated("")
    fun getProfile(): Single<Profile>
    @Deprecated("")
    fun getProfile(skipCache: Boolean): Single<Profile>
    fun loadProfile(): Single<Profile>
    fun authSms(phone: String): Single<SMS>
    fun authByCall(phone: String): Single<SMS>
    /**
     * Login results pair the VerificationCode with a Profile, unlike ProfileRepository, whose auth
     * calls return only the VerificationCode.
     */
    fun authPinCode(phone: String, code: String): Observable<Pair<VerificationCode, Profile>>
    fun authVerify(phone: String, code: String, checkType: String): Observable<Pair<VerificationCode, Profile>>
    fun isPinCodeAvailable(phone: String): Single<VoidResponse>
    fun createPinCode(phone: String, code: String): Single<VoidResponse>
    fun authIM(phone: String, state: String): Observable<Pair<VerificationCode, Profile>>
    fun authIMState(phone: String, state: String): Single<IMStateResponse>
    fun removePinCode(): Single<VoidResponse>
    suspend fun isUserBannedAsync(): Boolean
    fun isUserBanned(): Single<Boolean>
}
