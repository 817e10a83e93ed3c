/*
 * Makes sure a device record with an id is stored through PrefManager, fetching and saving one
 * when it is missing, and uploads that stored record. It also wraps the calls that send and remove
 * the push token. The stored id decides which path runs, and uploadDeviceInfo validates first
 * whenever the id is absent.
 */
package tj.somon.somontj.model.interactor.launch

import io.reactivex.Completable
import io.reactivex.Single
import io.sentry.Breadcrumb

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.repository.device.DeviceInfoRepository
import tj.somon.somontj.model.repository.device.PushRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.utils.RxUtils

class DeviceInteractor @Inject constructor(
  private val schedulers: SchedulersProvider,
  private val deviceRepository: DeviceInfoRepository,
  private val pushRepository: PushRepository,
  private val prefManager: PrefManager
) {

  fun validateDeviceInfo(): Completable {
    // Only a null or empty stored id triggers a fetch. The branch is chosen and the breadcrumb
    // logged when this method is called, not when the Completable is subscribed.
    val t = if (prefManager.getDeviceInfo().id.isNullOrEmpty()) {
      ErrorHandling.addBreadcrumb(Breadcrumb.transaction("No device"))
      // The fetch is retried through RxUtils.retryCount with 10 and one second. singleOrError
      // fails unless exactly one device info is emitted, and addLocalDeviceInfo then stores it.
      deviceRepository.deviceInfo()
          .retryWhen { RxUtils.retryCount(it, 10, 1, TimeUnit.SECONDS) }
          .subscribeOn(schedulers.io())
          .singleOrError()
          .flatMap(deviceRepository::addLocalDeviceInfo)
          .ignoreElement()
    } else {
      Completable.complete()
    }
    // In either branch, completion is delivered on the ui scheduler.
    return t.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
  }

  fun uploadDeviceInfo(): Completable {
    return if (prefManager.getDeviceInfo().id.isNullOrEmpty()) {
      // Deferred so the device info stored by validateDeviceInfo() is the one uploaded
      validateDeviceInfo()
          .andThen(Completable.defer { updateDeviceInfo() })
    } else {
      updateDeviceInfo()
    }
  }

  private fun updateDeviceInfo(): Completable {
    // Single.just reads the stored device info when this is built, so it must be built after that
    // info is saved.
    return Single.just(prefManager.getDeviceInfo())
        .flatMapCompletable(deviceRepository::uploadDevice)
        .subscribeOn(schedulers.io())
  }

  fun removePushToken(): Single<ResponseBody> {
    return pushRepository.removePushToken().subscribeOn(schedulers.io())
  }

  fun sendPushToken(): Single<Response<ResponseBody>> = pushRepository.sendPushToken()
      .subscribeOn(schedulers.io())
}
