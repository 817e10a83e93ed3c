/*
 * Supplies settings data to the app, mostly by passing calls straight to ApiService and mapping
 * replies to domain types. The API settings are cached in a private SharedPreferences file as Gson
 * JSON, together with the time they were saved. settings serves that cache while it is fresh and
 * otherwise fetches and rewrites it. settingsByUrl writes the same two keys, so a fetch from
 * either one decides what settings returns for the next hour. The suspend variants either call
 * suspend endpoints or block on the Rx Single on the IO dispatcher.
 */
package tj.somon.somontj.domain.settings.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.AppSettings

class RemoteSettingsRepository @Inject constructor(
    private val apiService: ApiService,
    private val context: Context
) : SettingsRepository {

    /**
     * Mode 0 is Context.MODE_PRIVATE. The file holds only the cached settings JSON and its save
     * time.
     */
    private val remotePref: SharedPreferences = context.getSharedPreferences(PREF_FILE, 0)

    /**
     * fromCallable cannot emit null, so the callable returns the nullSettings sentinel when the
     * cache must not be used. The filter drops the sentinel by identity, the Observable completes
     * empty, and switchIfEmpty runs the request instead. A fresh cache is parsed and emitted, and
     * no request is made.
     */
    override fun settings(skipCache: Boolean): Single<ApiSetting> {
        return Observable.fromCallable {
            val json = remotePref.getString(API_SETTINGS_KEY, null)
            // The cached settings are used for one hour after the last save. For example, a save
            // at 10:00 is served until 10:59:59, and a fetch happens from 11:00. With no stored
            // timestamp the default 0 always counts as stale. skipCache always fetches.
            if (skipCache || json.isNullOrEmpty() || System.currentTimeMillis() - remotePref.getLong(
                    LAST_UPDATE_TIME_KEY,
                    0L
                ) >= TimeUnit.HOURS.toMillis(
                    1L
                )
            ) {
                nullSettings
            } else {
                // Malformed cached JSON makes Gson throw, and that reaches the caller as an error
                // rather than triggering a fetch.
                Gson().fromJson(json, ApiSetting::class.java)
            }
        }.filter { it !== nullSettings }
            .switchIfEmpty(
                apiService.getApiSettings()
                    .map {
                        // Only a successful response reaches this map, so a failed request leaves
                        // the old cache and its timestamp untouched. The stored time is when the
                        // response arrived, not when the request started.
                        remotePref.edit()
                            .putLong(LAST_UPDATE_TIME_KEY, System.currentTimeMillis())
                            .putString(API_SETTINGS_KEY, Gson().toJson(it))
                            .apply()
                        it
                    }
                    .toObservable()
            ).let {
                // The Observable emits exactly one value (the parsed cache or the fetched
                // settings), and errors from either branch become the Single's error.
                Single.fromObservable(it)
            }
    }

    override fun saveSettings(settings: UserSettings, image: File?): Single<UserSettings> {
        // With no image, no logo part is passed.
        val imagePart = image?.let {
            MultipartBody.Part.createFormData(
                "logo", image.name,
                image.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        // A city or district of -1 is sent as null. For example, districtId -1 goes as null and 5
        // goes as 5.
        return apiService.saveSettings(
            settings.name,
            settings.email,
            settings.companyName,
            settings.legalName,
            settings.website,
            settings.showPriceChanging,
            settings.creditAllowed,
            settings.contactPhone,
            settings.disabledNotifications.toIntArray(),
            if (settings.city == -1) null else settings.city,
            if (settings.districtId == -1) null else settings.districtId,
            imagePart
        ).map { it.toDomain() }
    }

    /**
     * Answered locally from AppSettings, with no request.
     */
    override fun isPaidServiceEnabled(): Single<Boolean> = Single.just(AppSettings.isPaidServiceEnabled())

    override fun userSettings(): Single<UserSettings> = apiService.userSettings().map { it.toDomain() }

    /**
     * Always a network call through the suspend endpoint, mapped to the domain type.
     */
    override suspend fun userSettings(skipCache: Boolean): UserSettings = apiService.userSettingsAsync().toDomain()

    // blockingGet holds the thread for the cache read or the request, so it runs on IO.
    override suspend fun getSettings(skipCache: Boolean): ApiSetting =
        withContext(Dispatchers.IO) { settings(skipCache).blockingGet() }

    /**
     * Same as getSettings, including the one-hour cache rule.
     */
    override suspend fun apiSettings(skipCache: Boolean): ApiSetting = getSettings(skipCache)

    // The settings read from another base URL replace the cached ones, as a fetch in settings does.
    override fun settingsByUrl(baseUrl: String): Single<ApiSetting> =
        apiService.getApiSettingsByUrl("${baseUrl}items/api_settings/").doOnSuccess {
            remotePref.edit()
                .putLong(LAST_UPDATE_TIME_KEY, System.currentTimeMillis())
                .putString(API_SETTINGS_KEY, Gson().toJson(it))
                .apply()
        }

    override fun updateLogo(image: File): Single<UserSettings> = apiService.updateLogo(
        MultipartBody.Part.createFormData("logo", image.name, image.asRequestBody("image/*".toMediaTypeOrNull()))
    )

    // An empty "logo" part with an empty file name removes the logo.
    override fun deleteLogo(): Single<UserSettings> = apiService.deleteLogo(
        MultipartBody.Part.createFormData("logo", "", byteArrayOf().toRequestBody("image/*".toMediaTypeOrNull()))
    )

    override fun getCode(phone: String): Single<ManagerPhoneResponse> = apiService.getCode(phone)

    override fun getConfirmCode(phone: String): Single<ManagerPhoneResponse> = apiService.getConfirmCode(phone, 1)

    override fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse> = apiService.sendConfirmCode(body)

    override fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse> = apiService.removeUserPhone(body)

    // An empty string stands for a response without info.
    override fun sendDeleteAccountCode(): Single<String> =
        apiService.sendDeleteAccountCode().map { it.getInfo()?.firstOrNull().orEmpty() }

    override fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse> = apiService.deleteUserAccount(code)

    companion object {
        // These names are public constants. Renaming one leaves existing stored values unread, so
        // the first call after the change fetches again.
        const val PREF_FILE = "remote_setting_spref"
        const val LAST_UPDATE_TIME_KEY = "last_settings_update_time"
        const val API_SETTINGS_KEY = "api_settings"

        // Only this instance's identity marks "no usable cache". A parsed ApiSetting with equal
        // contents still passes the filter.
        private val nullSettings = ApiSetting()
    }
}
