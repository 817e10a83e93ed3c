/*
 * Lists the operations on the settings and account data the interactor depends on. App settings
 * and user settings each have a deprecated Rx Single form and a suspend form. The rest covers the
 * logo, the paid-service flag, manager phone confirmation codes, phone removal and account
 * deletion.
 */
package tj.somon.somontj.domain.settings.repository

import io.reactivex.Single
import java.io.File
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

interface SettingsRepository {

    @Deprecated(
        message = "use apiSettings(skipCache:Boolean=false)", replaceWith = ReplaceWith(
            expression = "apiSettings(skipCache)"
        )
    )
    /**
     * skipCache defaults to false, and SettingsInteractor.settings() calls it with no argument.
     */
    fun settings(skipCache: Boolean = false): Single<ApiSetting>

    /**
     * SettingsInteractor.getApiSettings counts any Throwable thrown here as a failed attempt and
     * retries it.
     */
    suspend fun getSettings(skipCache: Boolean): ApiSetting

    /**
     * SettingsInteractor.settingsSuspend calls this once, with no retry and no States update.
     */
    suspend fun apiSettings(skipCache: Boolean = false): ApiSetting

    @Deprecated(
        message = "use userSettings(skipCache:Boolean=false)", replaceWith = ReplaceWith(
            expression = "userSettings(skipCache)"
        )
    )
    fun userSettings(): Single<UserSettings>
    suspend fun userSettings(skipCache: Boolean): UserSettings
    /**
     * image may be null. The interactor always passes its own value, whether null or not, instead
     * of using the default.
     */
    fun saveSettings(settings: UserSettings, image: File? = null): Single<UserSettings>
    fun updateLogo(image: File): Single<UserSettings>
    fun deleteLogo(): Single<UserSettings>
    fun isPaidServiceEnabled(): Single<Boolean>
    fun getCode(phone: String): Single<ManagerPhoneResponse>
    fun getConfirmCode(phone: String) : Single<ManagerPhoneResponse>
    fun sendConfirmCode(body :  ManagerPhoneRequest) : Single<ManagerPhoneResponse>
    fun settingsByUrl(baseUrl: String): Single<ApiSetting>
    fun sendDeleteAccountCode(): Single<String>
    fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse>
    fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse>

}
