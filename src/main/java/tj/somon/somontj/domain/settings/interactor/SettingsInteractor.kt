/*
 * Loads app-wide settings (ApiSetting) and user settings through SettingsRepository. The two
 * settings fetch paths, one Rx and one coroutine, retry on failure and copy each successful result
 * into States. The other methods pass the repository's Single through
 * BaseInteractor.applySchedulers.
 */
package tj.somon.somontj.domain.settings.interactor

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.States
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.RxUtils

class SettingsInteractor @Inject constructor(
    private val remoteRepository: SettingsRepository,
    schedulers: SchedulersProvider
) : BaseInteractor(schedulers) {

    @Deprecated(
        message = "use apiSettings(skipCache:Boolean=false)", replaceWith = ReplaceWith(
            expression = "apiSettings(skipCache)"
        )
    )
    /**
     * Retries are delegated to RxUtils.retryCount (3, 2 seconds). doOnNext sits after retryWhen,
     * so States is updated only with a value that arrived, not on failed attempts.
     */
    fun apiSettings(skipCache: Boolean = false): Observable<ApiSetting> {
        return remoteRepository.settings(skipCache).toObservable()
            .retryWhen { observable -> RxUtils.retryCount(observable, 3, 2, TimeUnit.SECONDS) }
            .subscribeOn(Schedulers.io())
            .doOnNext { States.updateFrom(it) }
    }

    /**
     * Makes up to three attempts on the IO dispatcher. After a failed attempt it waits 2000 ms,
     * but not after the third (attempt index 2), so a run where every attempt fails waits 4 s in
     * all. The first success updates States and returns at once.
     */
    suspend fun getApiSettings(skipCache: Boolean): ApiSetting {
        return withContext(Dispatchers.IO) {
            var lastError: Throwable? = null

            repeat(3) { attempt ->
                val settings = try {
                    remoteRepository.getSettings(skipCache)
                } catch (e: Throwable) {
                    lastError = e
                    // Skipping the delay on the last attempt avoids a pointless wait before the
                    // error is thrown.
                    if (attempt < 2) delay(2000L)
                    return@repeat
                }
                States.updateFrom(settings)
                return@withContext settings
            }

            // Every attempt either returns or sets lastError, so this line is only reached with a
            // real error. The fallback exception only satisfies the nullable type.
            throw lastError ?: IllegalStateException("Retry failed without exception")
        }
    }

    fun settings(): Single<ApiSetting> =
        applySchedulers(remoteRepository.settings())

    /**
     * Unlike getApiSettings, this neither retries nor updates States.
     */
    suspend fun settingsSuspend(skipCache: Boolean = false): ApiSetting =
        remoteRepository.apiSettings(skipCache)

    fun saveSettings(settings: UserSettings, image: File?): Single<UserSettings> =
        applySchedulers(remoteRepository.saveSettings(settings, image))

    fun isPaidServiceEnabled(): Single<Boolean> =
        applySchedulers(remoteRepository.isPaidServiceEnabled())

    fun userSettings(): Single<UserSettings> =
        applySchedulers(remoteRepository.userSettings())

    fun updateLogo(image: File): Single<UserSettings> =
        applySchedulers(remoteRepository.updateLogo(image))

    fun deleteLogo(): Single<UserSettings> =
        applySchedulers(remoteRepository.deleteLogo())
}
