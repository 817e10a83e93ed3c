/*
 * Declares the remote settings operations the app relies on: loading app-wide settings, reading
 * and saving the user's settings and logo, confirming or removing phone numbers by code, and
 * deleting the account with a code. Most calls return an RxJava Single, which does no work until
 * it is subscribed. The last two are suspend functions that return the same result types directly,
 * for coroutine callers.
 */
package tj.somon.somontj.domain.settings.repository.remote

import io.reactivex.Single
import java.io.File
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.data.server.response.SendDeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

interface RemoteSettingsRepository {
    /**
     * Takes the server base URL as an argument, where settings() decides only whether to skip the
     * cache.
     */
    fun settingsByUrl(baseUrl: String): Single<ApiSetting>
    fun settings(skipCache: Boolean): Single<ApiSetting>
    fun userSettings(): Single<UserSettingsRemote>
    /**
     * The image is nullable, so settings can be saved without sending a picture.
     */
    fun saveSettings(settings: UserSettings, image: File?): Single<UserSettingsRemote>
    fun updateLogo(image: File): Single<UserSettings>
    fun deleteLogo(): Single<UserSettings>
    fun getCode(phone: String): Single<ManagerPhoneResponse>
    fun getConfirmCode(phone: String): Single<ManagerPhoneResponse>
    fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse>
    fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse>
    fun sendDeleteAccountCode(): Single<SendDeleteAccountCodeResponse>
    fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse>
    fun isPaidServiceEnabled(): Single<Boolean>
    suspend fun getSettings(skipCache: Boolean): ApiSetting
    suspend fun getUserSettings(): UserSettingsRemote
}
