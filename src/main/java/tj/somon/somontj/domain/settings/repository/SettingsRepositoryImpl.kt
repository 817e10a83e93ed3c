package tj.somon.somontj.domain.settings.repository

import com.aldenex.core.extensions.orDefault

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

class SettingsRepositoryImpl @Inject constructor(
    private val prefManager: PrefManager,
    private val remoteSettingsRepository: RemoteSettingsRepository,
    private val schedulers: SchedulersProvider,
    ) : SettingsRepository {

    @Deprecated(
        message = "Rx фасад: новые вызывающие с suspend должны звать apiSettings().",
        level = DeprecationLevel.WARNING,
    )
    /**
     * No scheduler is set here, so saveSettingsLocal runs on whatever thread the remote Single
     * emits on, and the caller picks the threading. Preferences are written only on success, so an
     * error leaves them unchanged.
     */
    override fun settings(skipCache: Boolean): Single<ApiSetting> {
        return remoteSettingsRepository.settings(skipCache)
            .doOnSuccess(::saveSettingsLocal)
    }

    override suspend fun getSettings(skipCache: Boolean): ApiSetting = withContext(Dispatchers.IO) {
        // `also` saves the settings and returns the same object. If the remote call throws,
        // nothing is saved and the exception reaches the caller.
        remoteSettingsRepository.getSettings(skipCache).also(::saveSettingsLocal)
    }

    /**
     * Stores the same preferences as settings(), but loads them from the given base URL.
     */
    override fun settingsByUrl(baseUrl: String): Single<ApiSetting> {
        return remoteSettingsRepository.settingsByUrl(baseUrl)
            .doOnSuccess(::saveSettingsLocal)
    }

    override fun saveSettings(settings: UserSettings, image: File?): Single<UserSettings> {
        return remoteSettingsRepository.saveSettings(settings, image)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { it.toDomain() }
    }

    @Deprecated(
        message = "Rx фасад: новые вызывающие с suspend должны звать userSettings().",
        level = DeprecationLevel.WARNING,
    )
    override fun userSettings(): Single<UserSettings> {
        return remoteSettingsRepository.userSettings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map {
                // This preference write sits inside map after observeOn, so it runs on the UI
                // scheduler. Only the user-enabled emongolia flag is stored here, while the
                // suspend userSettings also stores the authorized flag.
                prefManager.setEmongoliaEnabledByUser(it.isEmongoliaEnable)
                it.toDomain()
            }
    }

    override fun getConfirmCode(phone: String): Single<ManagerPhoneResponse> {
        return remoteSettingsRepository.getConfirmCode(phone)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getCode(phone: String): Single<ManagerPhoneResponse> {
        return remoteSettingsRepository.getCode(phone)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse> {
        return remoteSettingsRepository.sendConfirmCode(body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse> {
        return remoteSettingsRepository.removeUserPhone(body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * This method and the two logo methods below return the remote Single unchanged, with no
     * scheduler switch.
     */
    override fun isPaidServiceEnabled(): Single<Boolean> {
        return remoteSettingsRepository.isPaidServiceEnabled()
    }

    override fun updateLogo(image: File): Single<UserSettings> {
        return remoteSettingsRepository.updateLogo(image)
    }

    override fun deleteLogo(): Single<UserSettings> {
        return remoteSettingsRepository.deleteLogo()
    }

    /**
     * Emits the first entry of getInfo(). A null or empty list gives an empty string instead of an
     * error.
     */
    override fun sendDeleteAccountCode(): Single<String> {
        return remoteSettingsRepository.sendDeleteAccountCode()
            .map { it.getInfo()?.firstOrNull().orEmpty() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse> {
        return remoteSettingsRepository.deleteUserAccount(code)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    private fun saveSettingsLocal(settings: ApiSetting) {
        prefManager.run {
            // A null survey frequency is stored as -1. The listing survey period is passed through
            // without a default.
            saveAskWireSurveyPeriodToShowAgain(settings.askWireSurveyFrequencyDays.orDefault(-1))
            saveListingSurveyPeriodToShowAgain(settings.searchSurveyFrequencyDays)
            saveIsShowRatingDialog(settings.isShowRatingDialog)
        }
    }

    /**
     * Как [getSettings], но дополнительно сохраняет флаги emongolia и maestro.
     */
    override suspend fun apiSettings(skipCache: Boolean): ApiSetting = withContext(Dispatchers.IO) {
        val apiSetting = remoteSettingsRepository.getSettings(skipCache)
        prefManager.run {
            saveAskWireSurveyPeriodToShowAgain(apiSetting.askWireSurveyFrequencyDays.orDefault(-1))
            saveListingSurveyPeriodToShowAgain(apiSetting.searchSurveyFrequencyDays)
            saveIsShowRatingDialog(apiSetting.isShowRatingDialog)
            // A null emongolia section counts as disabled because of the `== true` comparison.
            setEmongoliaEnabled(apiSetting.emongolia?.isEnabled == true)
            // The first three writes match saveSettingsLocal. A change to what that method stores
            // has to be repeated here to keep both paths in step.
            setMaestroEnabled(apiSetting.maestraEnabled)
        }
        apiSetting
    }

    /**
     * Читает настройки пользователя через блокирующий Rx-вызов и сохраняет флаги emongolia.
     */
    override suspend fun userSettings(skipCache: Boolean): UserSettings = withContext(Dispatchers.IO) {
        // blockingGet holds the calling thread until the request ends, so it runs on the IO
        // dispatcher; an error from the Single is thrown from this line.
        val userSettings = remoteSettingsRepository.userSettings().blockingGet()
        prefManager.setEmongoliaEnabledByUser(userSettings.isEmongoliaEnable)
        prefManager.setEmongoliaAuthorized(userSettings.isEmongoliaAuthorized)
        userSettings.toDomain()
    }

    /**
     * This method is not part of the interface. It stores only the user-enabled emongolia flag and
     * reads through the remote suspend getUserSettings, not the Rx one.
     */
    suspend fun getUserSettings(): UserSettings = withContext(Dispatchers.IO) {
        val userSettings = remoteSettingsRepository.getUserSettings()
        prefManager.setEmongoliaEnabledByUser(userSettings.isEmongoliaEnable)
        userSettings.toDomain()
    }

}
