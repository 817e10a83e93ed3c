/*
 * Wraps the profile repository with profile loading, ban checks, the login flows, pin-code
 * management, account deletion and document verification, each offered as RxJava streams and/or
 * suspend functions. Profile reads go to the process-wide ProfileCache first and hit the
 * repository only on a miss or when the cache is skipped. Every fresh load records the profile id
 * in AppSettings, refreshes analytics when the profile changed, and replaces the cached copy. The
 * three login flows share one order: check the server reply, store the login token, reload the
 * profile past the cache, then save the phone, record the profile and start the upload workers.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse
import tj.somon.somontj.ui.login.LoginException
import tj.somon.somontj.utils.AnalyticsUtils
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.RxUtils
import tj.somon.somontj.workers.DeviceInfoUploadWorker

class ProfileInteractorImpl @Inject
constructor(private val repository: ProfileRepository,
            private val preference: PrefManager,
            private val schedulers: SchedulersProvider) : ProfileInteractor {

    // A signed-out user is reported as not banned without any request, and a failed profile load
    // also yields false instead of an error.
    override fun isUserBanned(): Single<Boolean> =
        when {
            !preference.isSingIn -> Single.just(false)
            else -> getProfile()
                    .map(Profile::isBanned)
                    .onErrorReturnItem(false)
        }

    // Same rule as isUserBanned, run on the IO dispatcher; the catch turns every failure into
    // false.
    override suspend fun isUserBannedAsync(): Boolean = withContext(Dispatchers.IO) {
        when {
            !preference.isSingIn -> false
            else -> try {
                getProfileAsync().isBanned
            } catch (ignore: Throwable) {
                // Any failure while loading the profile counts as "not banned"
                false
            }
        }
    }

    @Deprecated("Use getProfileAsync")
    override fun getProfile(): Single<Profile> = getProfile(false)

    suspend fun getProfileAsync(): Profile = withContext(Dispatchers.IO) { getProfileAsync(false) }

    // Cache-first: with skipCache false, a cached profile is returned as is and the network is
    // used only when the cache holds null.
    @Deprecated("Use getProfileAsync")
    override fun getProfile(skipCache: Boolean): Single<Profile> {
        if (skipCache) return loadProfile()

        val profile = ProfileCache.getInstance().getProfile()
        return if (profile != null) Single.just(profile) else loadProfile()
    }

    // The elvis operator falls through to loadProfileAsync only when the cache is empty, so the
    // same cached object is returned until something replaces it.
    override suspend fun getProfileAsync(skipCache: Boolean): Profile = withContext(Dispatchers.IO) {
        when {
            skipCache -> loadProfileAsync()
            else -> ProfileCache.getInstance().getProfile() ?: loadProfileAsync()
        }
    }

    @Deprecated("Use loadProfileAsync")
    override fun loadProfile(): Single<Profile> =
            repository.profile()
                    .map {
                        AppSettings.setProfileId(it.id)
                        // The comparison must run before setProfile below, otherwise the new
                        // profile would always equal the cache and analytics would never be
                        // updated; an unchanged profile skips the analytics call.
                        if (it != ProfileCache.getInstance().getProfile()) {
                            AnalyticsUtils.updateUserLogData(it, AppSettings.getToken())
                        }
                        ProfileCache.getInstance().setProfile(it)
                        it
                    }

    // Coroutine twin of loadProfile with the same side effects in the same order, run on the IO
    // dispatcher.
    suspend fun loadProfileAsync(): Profile = withContext(Dispatchers.IO) {
        repository.getProfile()
            .also {
                AppSettings.setProfileId(it.id)
                if (it != ProfileCache.getInstance().getProfile()) {
                    AnalyticsUtils.updateUserLogData(it, AppSettings.getToken())
                }
                ProfileCache.getInstance().setProfile(it)
            }
    }

    override fun authByCall(phone: String): Single<SMS> =
            repository.authCall(phone)

    override fun authSms(phone: String): Single<SMS> =
            repository.authSms(phone)

    // The flatMap result selector pairs the server reply with the profile that followed it, so
    // subscribers get both only after the profile fetch succeeds.
    override fun authIM(phone: String, state: String): Observable<Pair<VerificationCode, Profile>> =
            repository.authIM(phone, state)
                    .toObservable()
                    .flatMap({ code ->
                        when {
                            code.success -> {
                                // The token is stored before the profile request, and
                                // getProfile(true) skips the cache so a profile cached for an
                                // earlier session is not returned; the fetch is retried through
                                // RxUtils.retryCount with 5 and 2 seconds.
                                preference.setLoginToken(code.token)
                                getProfile(true)
                                        .toObservable()
                                        .retryWhen { errors -> RxUtils.retryCount(errors, 5, 2, TimeUnit.SECONDS) }
                            }
                            else -> Observable.error(LoginException(code.errors))
                        }
                    }, { code, profile ->
                        preference.saveLogInPhone(phone)
                        // Runs only after a profile arrives: the phone, profile id and analytics
                        // are recorded with the new token, then device info, favorites and the
                        // push token are sent.
                        AppSettings.setProfileId(profile.id)
                        AnalyticsUtils.updateUserLogData(profile, code.token)
                        DeviceInfoUploadWorker.startNow()
                        FavoritesUploadWorker.startNow()
                        PushTokenUploadWorker.resendToken()
                        code to profile
                    })

    override fun authIMState(phone: String, state: String): Single<IMStateResponse> =
            repository.authState(phone, state)

    // Same flow as authIM, but success is judged by isValid on the verification reply.
    override fun authVerify(phone: String, code: String, checkType: String): Observable<Pair<VerificationCode, Profile>> =
            repository.authVerifyCode(phone, code, checkType)
                    .toObservable()
                    .flatMap({ code ->
                        when {
                            code.isValid -> {
                                preference.setLoginToken(code.token)
                                getProfile(true)
                                        .toObservable()
                                        .retryWhen { errors -> RxUtils.retryCount(errors, 5, 2, TimeUnit.SECONDS) }
                            }
                            else -> Observable.error(LoginException(code.errors))
                        }
                    }, { code, profile ->
                        preference.saveLogInPhone(phone)
                        AppSettings.setProfileId(profile.id)
                        AnalyticsUtils.updateUserLogData(profile, code.token)
                        DeviceInfoUploadWorker.startNow()
                        FavoritesUploadWorker.startNow()
                        PushTokenUploadWorker.resendToken()
                        code to profile
                    })

    // Same flow again; a rejected pin code fails with a LoginException that also carries the reply
    // status.
    override fun authPinCode(phone: String, code: String): Observable<Pair<VerificationCode, Profile>> =
            repository.authPinCode(phone, code)
                    .toObservable()
                    .flatMap({ code ->
                        when {
                            code.isValid -> {
                                preference.setLoginToken(code.token)
                                getProfile(true)
                                        .toObservable()
                                        .retryWhen { errors -> RxUtils.retryCount(errors, 5, 2, TimeUnit.SECONDS) }
                            }
                            else -> Observable.error(LoginException(code.status, code.errors))
                        }
                    }, { code, profile ->
                        preference.saveLogInPhone(phone)
                        AppSettings.setProfileId(profile.id)
                        AnalyticsUtils.updateUserLogData(profile, code.token)
                        DeviceInfoUploadWorker.startNow()
                        FavoritesUploadWorker.startNow()
                        PushTokenUploadWorker.resendToken()
                        code to profile
                    })

    override fun isPinCodeAvailable(phone: String): Single<VoidResponse> =
            repository.isPinCodeAvailable(phone)

    override fun createPinCode(phone: String, code: String): Single<VoidResponse> =
            repository.createPinCode(phone, code)

    override fun removePinCode(): Single<VoidResponse> =
            repository.removePinCode()

    // Subscribes on Schedulers.io() directly with no observeOn, so the result reaches the caller
    // on an IO thread.
    override fun deleteAccount(): Single<VoidResponse> {
        return repository.deleteAccount()
                .subscribeOn(Schedulers.io())
    }

    @Deprecated("Use passVerificationUrlAsync")
    override fun passVerificationUrl(): Single<DocsVerification> {
        // The response is mapped to the domain type on the IO scheduler and delivered on the UI
        // scheduler from the injected provider.
        return repository
                .passVerificationUrl()
                .map(DocsVerificationResponse::toDomain)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    // Suspend version with no thread switch back; the caller resumes in its own context after the
    // IO work.
    override suspend fun passVerificationUrlAsync(): DocsVerification = withContext(Dispatchers.IO) {
        repository.passVerificationUrlAsync().toDomain()
    }
}
