/*
 * Serves the app's remote settings two ways, as a shared Rx Single and as a suspend function. Both
 * read a JSON copy from SharedPreferences that stays valid for one hour and call the API only when
 * it is missing, stale or skipped. After a network fetch, the result is saved together with
 * PrefManager flags and feature icons, and a background currency refresh starts that is limited to
 * once a day unless forced. The Rx path shares one Single in settingsSingle, while the coroutine
 * path shares one lazy Deferred chosen under settingsMutex plus an in-memory settingsCache. The
 * remaining methods pass user-settings, phone-code, logo and account-deletion requests to
 * ApiService, building multipart parts for images.
 */
package tj.somon.somontj.domain.settings.repository.remote

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.syverix.core.network.extensions.createImagePart
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tj.somon.somontj.domain.CurrencyMapper
import tj.somon.somontj.model.CachedCurrencies
import tj.somon.somontj.model.CachedFeatureIcons
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.data.server.response.SendDeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiCurrencyService
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

class RemoteSettingsRepositoryImpl
@Inject
constructor(
    private val apiService: ApiService,
    private val apiCurrencyService: ApiCurrencyService,
    private val context: Context,
    private val prefManager: PrefManager,
    private val currencyMapper: CurrencyMapper,
    private val repositoryScope: CoroutineScope,
) : RemoteSettingsRepository {

    // Three separate preference files hold the settings JSON with its timestamp, the currency list
    // with its timestamp, and the feature icons.
    private val remotePref = context.getSharedPreferences("remote_setting_spref", Context.MODE_PRIVATE)
    private val currenciesPref = context.getSharedPreferences("currencies_pref_key", Context.MODE_PRIVATE)
    private val featureIconsPref = context.getSharedPreferences("feature_icons_pref_file", Context.MODE_PRIVATE)
    // Rx path only: this Single is reused until skipCache is true or a subscriber disposes it, and
    // it is shared across callers.
    private var settingsSingle: Single<ApiSetting>? = null
    private val settingsMutex = Mutex()

    // Only the coroutine path reads or writes this in-memory copy; the Rx path goes to preferences
    // every time.
    private var settingsCache: ApiSetting? = null
    // Concurrent getSettings callers await this same deferred, so there is a single load in
    // flight.
    private var settingsDeferred: Deferred<ApiSetting>? = null
    // Lets fetchCurrenciesSuspend skip launching a second request while one is still active.
    private var currencyJob: Job? = null

    // A new API Single is built on every call, but it is used only when a new shared Single has to
    // be created.
    override fun settings(skipCache: Boolean): Single<ApiSetting> {
        return getOrCreateSettingsSingle(skipCache, apiService.getApiSettings())
    }

    override suspend fun getSettings(skipCache: Boolean): ApiSetting = settingsMutex.withLock {
        // A deferred that has completed, with a value or with an error, is reused until skipCache
        // is true or it was cancelled. The lock covers only choosing the deferred, and await runs
        // after the lock is released, so waiting callers do not hold the mutex during the network
        // call.
        if (skipCache || settingsDeferred == null || settingsDeferred?.isCancelled == true) {
            // With LAZY start, the body begins on the first await rather than at creation.
            settingsDeferred = repositoryScope.async(start = CoroutineStart.LAZY) {
                loadSettings(skipCache)
            }
        }
        settingsDeferred!!
    }.await()

    private suspend fun loadSettings(skipCache: Boolean): ApiSetting {
        // The memory copy wins unless skipCache is set.
        settingsCache?.takeIf { !skipCache }?.let { return it }

        // Returns the nullSettings marker when the copy is skipped, absent or more than an hour
        // old.
        val cached = getCachedSettings(skipCache)
        if (cached != nullSettings) {
            settingsCache = cached
            return cached
        }

        val result = apiService.getApiSettingsAsync()
        // skipCache = true bypasses the once-a-day check. The call only launches a job, so the
        // settings are returned without waiting for currencies.
        fetchCurrenciesSuspend(skipCache = true)
        saveSettingsToCache(result)
        settingsCache = result
        return result
    }

    private suspend fun fetchCurrenciesSuspend(skipCache: Boolean) {
        if (!skipCache && !currenciesPref.needCurrenciesUpdate()) return
        // An active job is never duplicated, even when the refresh is forced.
        currencyJob?.takeIf { it.isActive }?.let { return }

        currencyJob = repositoryScope.launch(Dispatchers.IO) {
            // runCatching swallows failures. The timestamp is written only on success, so a failed
            // refresh is attempted again on the next check.
            runCatching {
                apiCurrencyService.currency()
            }.onSuccess { currencies ->
                currenciesPref.edit {
                    putLong("last_currencies_update_time", System.currentTimeMillis())
                    putString(
                        "currencies_key",
                        Gson().toJson(CachedCurrencies(currencies.map(currencyMapper::map))),
                    )
                }
            }
        }
    }

    // The path is appended directly, so baseUrl needs a trailing slash. The result goes to
    // preferences but not to settingsCache or settingsSingle.
    override fun settingsByUrl(baseUrl: String): Single<ApiSetting> {
        return apiService
            .getApiSettingsByUrl("${baseUrl}items/api_settings/")
            .doOnSuccess { saveSettingsToCache(it) }
    }

    private fun getOrCreateSettingsSingle(skipCache: Boolean, settingsSingle: Single<ApiSetting>): Single<ApiSetting> {
        if (skipCache || this.settingsSingle == null) {
            // doOnDispose clears the shared field so the next call rebuilds it. Each subscription
            // still runs the chain again, so a successful Single re-reads the cache and may hit
            // the network again.
            this.settingsSingle = createSettingsObservable(skipCache, settingsSingle)
                .doOnDispose { this.settingsSingle = null }
                .firstOrError()
        }
        return this.settingsSingle!!
    }

    private fun createSettingsObservable(skipCache: Boolean, settingsSingle: Single<ApiSetting>): Observable<ApiSetting> {
        // fromCallable reads preferences at subscription time. The filter drops the marker, so
        // switchIfEmpty falls back to the network Single.
        return Observable
            .fromCallable { getCachedSettings(skipCache) }
            .filter { it != nullSettings }
            .switchIfEmpty(
                settingsSingle.doOnSuccess {
                    fetchCurrencies(skipCache = true)
                    saveSettingsToCache(it)
                }.toObservable(),
            )
    }

    // If the settings were saved 30 minutes ago, the JSON is parsed. If they were saved 2 hours
    // ago, or have no timestamp (which defaults to 0), the marker is returned.
    private fun getCachedSettings(skipCache: Boolean): ApiSetting {
        return remotePref.getString("api_settings_2", null).let { json ->
            if (skipCache || json.isNullOrEmpty() || remotePref.needSettingsUpdate()) {
                nullSettings
            } else {
                Gson().fromJson(json, ApiSetting::class.java)
            }
        }
    }

    private fun saveSettingsToCache(apiSettings: ApiSetting) {
        // A missing emongolia section counts as disabled.
        prefManager.setEmongoliaEnabled(apiSettings.emongolia?.isEnabled ?: false)
        prefManager.setMaestroEnabled(apiSettings.maestraEnabled)

        featureIconsPref.edit {
            putString(FEATURE_ICONS_PREF_KEY, Gson().toJson(CachedFeatureIcons(apiSettings.featureIcons)))
        }

        // The timestamp and the JSON are written in one edit, so they are applied together.
        remotePref.edit {
            putLong("last_settings_update_time", System.currentTimeMillis())
            putString("api_settings_2", Gson().toJson(apiSettings))
        }
    }

    // Rx counterpart of currencyJob. When skipCache is false, any non-null task blocks a new
    // fetch.
    private var currencyTask: Disposable? = null

    private fun fetchCurrencies(skipCache: Boolean) {
        // A forced call (skipCache = true) skips every check and always starts a request.
        if (!skipCache && (!currenciesPref.needCurrenciesUpdate() || currencyTask != null)) return

        currencyTask = Observable
            .fromCallable {
                // The outer Observable only runs the subscription. The request itself runs on the
                // io scheduler and its errors are ignored, leaving the timestamp unchanged.
                apiCurrencyService.currencyRx().subscribeOn(Schedulers.io()).subscribeBy(
                    onError = { /* ignore */ },
                    onSuccess = { currencies ->
                        currenciesPref.edit {
                            putLong("last_currencies_update_time", System.currentTimeMillis())
                            putString(
                                "currencies_key",
                                Gson().toJson(CachedCurrencies(currencies.map(currencyMapper::map))),
                            )
                        }
                    },
                )
            }
            .subscribe()
    }

    override fun saveSettings(settings: UserSettings, image: File?): Single<UserSettingsRemote> {
        // A null image sends no logo part.
        val part = image?.toImagePart()
        return apiService.saveSettings(
            aName = settings.name,
            aEmail = settings.email,
            aCompany_name = settings.companyName,
            aLegal_name = settings.legalName,
            aWebsite = settings.website,
            showPriceChanging = settings.showPriceChanging,
            creditAllowed = settings.creditAllowed,
            aContact_phone = settings.contactPhone,
            aDisabledNotifications = settings.disabledNotifications.toIntArray(),
            cityId = settings.city.takeIf { it != -1 },
            districtId = settings.districtId.takeIf { it != -1 },
            aLogo = part,
        )
    }

    private fun File.toImagePart(): MultipartBody.Part {
        val requestFile = this.asRequestBody("image/*".toMediaTypeOrNull())
        // Field name is "logo" and the file name is taken from the file itself.
        return MultipartBody.Part.createFormData("logo", this.name, requestFile)
    }

    override fun getConfirmCode(phone: String): Single<ManagerPhoneResponse> {
        return apiService.getConfirmCode(phone, 1)
    }

    override fun getCode(phone: String): Single<ManagerPhoneResponse> {
        return apiService.getCode(phone)
    }

    override fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse> {
        return apiService.sendConfirmCode(body)
    }

    override fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse> {
        return apiService.removeUserPhone(body)
    }

    override fun isPaidServiceEnabled(): Single<Boolean> {
        // The flag is read once when this method is called, not when the Single is subscribed.
        return Single.just(prefManager.isPaidServiceEnabled())
    }

    @Deprecated("Use getUserSettings suspend function")
    override fun userSettings(): Single<UserSettingsRemote> {
        return apiService.userSettings()
    }

    override suspend fun getUserSettings(): UserSettingsRemote {
        // Runs the blocking-style API call on the IO dispatcher.
        return withContext(Dispatchers.IO) { apiService.userSettingsAsync() }
    }

    override fun updateLogo(image: File): Single<UserSettings> {
        val logo = image.createImagePart("logo")
        return apiService.updateLogo(logo)
    }

    override fun deleteLogo(): Single<UserSettings> {
        // An empty body with an empty file name is sent under the "logo" field.
        val requestFile = byteArrayOf().toRequestBody("image/*".toMediaTypeOrNull())
        val logo = MultipartBody.Part.createFormData("logo", "", requestFile)
        return apiService.deleteLogo(logo)
    }

    override fun sendDeleteAccountCode(): Single<SendDeleteAccountCodeResponse> {
        return apiService.sendDeleteAccountCode()
    }

    override fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse> {
        return apiService.deleteUserAccount(code)
    }

    companion object {
        private const val FEATURE_ICONS_PREF_KEY = "feature_icons_key"

        // Marker meaning "no usable cached settings"
        private val nullSettings = ApiSetting()

        fun SharedPreferences.needSettingsUpdate(): Boolean {
            val oldTime = getLong("last_settings_update_time", 0L)
            // Example: settings saved 61 minutes ago give true, 59 minutes ago give false.
            return System.currentTimeMillis() - oldTime > TimeUnit.HOURS.toMillis(1)
        }

        fun SharedPreferences.needCurrenciesUpdate(): Boolean {
            val lastUpdateCurrencies = getLong("last_currencies_update_time", 0L)
            val dayInMillis = TimeUnit.DAYS.toMillis(1)
            // Same rule with a one-day window. A missing timestamp always returns true, so the
            // first check triggers a fetch.
            return System.currentTimeMillis() - lastUpdateCurrencies > dayInMillis
        }
    }
}
