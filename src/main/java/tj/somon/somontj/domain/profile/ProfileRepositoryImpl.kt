/*
 * Exposes profile loading and phone-based sign-in through three injected API services, turning
 * their responses into what ProfileRepository returns. The profile can be read as an Rx Single or
 * through a suspend call. Both copy the network model into a new Profile field by field and
 * flatten its phone list to plain strings. The auth and pin-code calls wrap the phone and code
 * into request objects and subscribe on the injected io scheduler. The account deletion and
 * document-verification Singles are returned with no subscribeOn, so their threading is left to
 * the service or the caller.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.AuthApiService
import tj.somon.somontj.retrofit.GlobalApiService
import tj.somon.somontj.retrofit.request.IMAuthRequest
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.VerifyPhone
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

class ProfileRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val authApiService: AuthApiService,
    private val globalApiService: GlobalApiService,
    private val schedulers: SchedulersProvider
) : ProfileRepository {

    /**
     * The request is subscribed on the io scheduler, and map runs on the thread that emits, so the
     * copy below also runs there rather than on the caller's thread.
     */
    @Deprecated("Use getProfile() instead")
    override fun profile(): Single<Profile> =
        apiService.profile()
            .subscribeOn(schedulers.io())
            .map { aProfileModel ->
                with(Profile()) {
                    id = aProfileModel.id
                    email = aProfileModel.email
                    accountType = aProfileModel.accountType
                    balance = aProfileModel.balance
                    isBanned = aProfileModel.banned
                    companyName = aProfileModel.companyName
                    setCurrency(aProfileModel.currency)
                    setCurrencyFirst(aProfileModel.currencyFirst)
                    setFacebook(aProfileModel.facebook)
                    setInstagram(aProfileModel.instagram)
                    joined = aProfileModel.joined
                    legalName = aProfileModel.legalName
                    logo = aProfileModel.logo
                    name = aProfileModel.name
                    setOk(aProfileModel.ok)
                    phone = aProfileModel.phone
                    setTelegram(aProfileModel.telegram)
                    setViber(aProfileModel.viber)
                    website = aProfileModel.website
                    setWhatsapp(aProfileModel.whatsapp)
                    contactPhone = aProfileModel.contactPhone

                    // A null phone list becomes an empty list, so callers never get null here; two
                    // entries yield a list of their two phone strings.
                    allPhones = aProfileModel.allPhones?.map { it.phone } ?: emptyList()
                    // with returns its block's last expression, so returning this makes the filled
                    // Profile the mapped value.
                    this
                }
            }

    /**
     * This is the suspend twin of profile(), with the same field mapping; a field added to one
     * must be added to the other. A failure from getProfile is thrown to the caller instead of
     * arriving as an Rx error.
     */
    override suspend fun getProfile(): Profile = withContext(Dispatchers.IO) {
        val model = apiService.getProfile()
        with(Profile()) {
            id = model.id
            email = model.email
            accountType = model.accountType
            balance = model.balance
            isBanned = model.banned
            companyName = model.companyName
            setCurrency(model.currency)
            setCurrencyFirst(model.currencyFirst)
            setFacebook(model.facebook)
            setInstagram(model.instagram)
            joined = model.joined
            legalName = model.legalName
            logo = model.logo
            name = model.name
            setOk(model.ok)
            phone = model.phone
            setTelegram(model.telegram)
            setViber(model.viber)
            website = model.website
            setWhatsapp(model.whatsapp)
            contactPhone = model.contactPhone
            allPhones = model.allPhones?.map { it.phone } ?: emptyList()
            this
        }
    }

    /**
     * This hits the same endpoint as authSms and differs only in the delivery string, "call" here
     * and "sms" there. map { it } returns each item unchanged.
     */
    override fun authCall(phone: String): Single<SMS> {
        return authApiService.authCodeRx(phone, "call")
            .subscribeOn(schedulers.io())
            .map { it }
    }

    /**
     * authIM and authState send the same IMAuthRequest of phone and state, but to different
     * endpoints with different response types.
     */
    override fun authIM(phone: String, state: String): Single<VerificationCode> {
        return authApiService.authIM(IMAuthRequest(phone, state))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authState(phone: String, state: String): Single<IMStateResponse> {
        return authApiService.authState(IMAuthRequest(phone, state))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authSms(phone: String): Single<SMS> {
        return authApiService.authCodeRx(phone, "sms")
            .subscribeOn(schedulers.io())
            .map { it }
    }

    /**
     * checkType is passed through unchanged, whereas authPinCode always sends "pincode" as the
     * check type.
     */
    override fun authVerifyCode(phone: String, code: String, checkType: String): Single<VerificationCode> {
        return authApiService.verifyPhoneCode(1, VerifyPhone(phone, code, checkType))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authPinCode(phone: String, code: String): Single<VerificationCode> {
        return authApiService.authPinCode(VerifyPhone(phone, code, "pincode"))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun isPinCodeAvailable(phone: String): Single<VoidResponse> =
        authApiService.pinCodeAvailable(PhoneRemote(phone))
            .subscribeOn(schedulers.io())
            .map { it }

    /**
     * VerifyPhone is built from two arguments only, so its third field takes whatever default the
     * class defines.
     */
    override fun createPinCode(phone: String, pinCode: String): Single<VoidResponse> {
        return authApiService.createPinCode(VerifyPhone(phone, pinCode))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun removePinCode(): Single<VoidResponse> {
        return authApiService.deletePinCode()
            .subscribeOn(schedulers.io())
            .map { it }
    }

    /**
     * With no subscribeOn, the thread this runs on depends on the service and the subscriber.
     */
    override fun deleteAccount(): Single<VoidResponse> {
        return authApiService.deleteAccount()
    }

    override fun passVerificationUrl(): Single<DocsVerificationResponse> {
        return globalApiService.passVerification()
    }

    /**
     * This is the coroutine form of passVerificationUrl, and it runs on Dispatchers.IO.
     */
    override suspend fun passVerificationUrlAsync(): DocsVerificationResponse = withContext(Dispatchers.IO) {
        globalApiService.passVerificationAsync()
    }
}
