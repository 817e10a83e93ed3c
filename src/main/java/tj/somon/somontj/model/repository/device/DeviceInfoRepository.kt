/*
 * Keeps the device record in step between the device API and local preferences. Each path that
 * produces a DeviceInfo writes it to PrefManager: loaded records as they arrive, extended records
 * inside extendDeviceInfo, and the server's reply after an upload. addLocalDeviceInfo fills in
 * hardware, app and user fields and then starts DeviceInfoUploadWorker, while uploadDevice sends
 * the extended record to the API under the record's id.
 */
package tj.somon.somontj.model.repository.device

import android.content.Context
import android.os.Build
import android.util.Log
import com.syverix.core.network.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toCompletable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.devicekey.DeviceApiService
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.RxUtils
import tj.somon.somontj.workers.DeviceInfoUploadWorker

class DeviceInfoRepository @Inject constructor(
    private val context: Context,
    private val api: DeviceApiService,
    private val prefManager: PrefManager
) {
    fun deviceInfo(): Observable<DeviceInfo> {
        return api.loadDeviceInfo()
            .doOnNext {
                prefManager.setDeviceInfo(it)
            }
    }

    fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo> {
        return Single
            .fromCallable { extendDeviceInfo(deviceInfo) }
            .doOnSuccess { DeviceInfoUploadWorker.startNow() }
    }

    fun uploadDevice(deviceInfo: DeviceInfo): Completable {
        return api
            .updateDeviceInfo(deviceInfo.id.orEmpty(), extendDeviceInfo(deviceInfo))
            .retryWhen { RxUtils.retryCount(it, 10, 1, TimeUnit.SECONDS) }
            .singleOrError()
            .flatMapCompletable { {prefManager.setDeviceInfo(it)}.toCompletable() }
    }

    private fun extendDeviceInfo(deviceInfo: DeviceInfo): DeviceInfo {
        val localIpAddress = Networks.getLocalIpAddress(context)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        val pushToken = prefManager.pushToken()
        val phone = prefManager.phone()
        val userId = prefManager.user()
        val maestroUuid = prefManager.getMaestroUuid()
        // Stays null if the package lookup throws; the failure is only logged, so every other
        // field is still filled.
        var appVersion: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (packageInfo != null) {
                appVersion = packageInfo.versionName
            }
        } catch (e: Exception) {
            Log.e("DeviceRepository", "getDeviceInfo: " + e.message)
        }

        // copy keeps every field not listed here, including id, from the given record.
        val result = deviceInfo.copy(
            maestroUuid = maestroUuid,
            user = userId,
            pushToken = pushToken,
            ip = localIpAddress,
            platform = "Android",
            manufacturer = manufacturer,
            model = model,
            os = androidVersion,
            app = appVersion,
            phone = phone
        )

        prefManager.setDeviceInfo(result)

        return result
    }
}
