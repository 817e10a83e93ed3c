/*
 * Logs a warning for device shutdown and for any other broadcast it receives. On the non-shutdown
 * path, it starts a device info upload when the stored manufacturer, model or OS release differs
 * from the current device. In both cases the injected server time provider is cleared afterward.
 */
package tj.somon.somontj.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.gson.Gson
import com.syverix.core.network.providers.ServerTimeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.workers.DeviceInfoUploadWorker

@AndroidEntryPoint
class BootOrShutdownReceiver : Hilt_BootOrShutdownReceiver() {

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive performs the Hilt injection, so serverTimeProvider can be used only
        // after this call.
        super.onReceive(context, intent)
        if (Intent.ACTION_SHUTDOWN == intent.action) Timber.w("Устройство выключается")
        else {
            Timber.w("Загрузка устройства завершена")
            checkOsChanges(context)
        }
        serverTimeProvider.clear()
    }

    private fun checkOsChanges(aContext: Context) {
        val prefManager = PrefManager(aContext, Gson())
        val deviceInfo = prefManager.getDeviceInfo()
        val manufacturer = deviceInfo.manufacturer
        val model = deviceInfo.model
        val os = deviceInfo.os
        // The upload starts when at least one of the three stored values differs from the device's
        // current one.
        if (Build.MANUFACTURER == manufacturer && Build.MODEL == model && Build.VERSION.RELEASE == os) return

        DeviceInfoUploadWorker.startNow()
    }
}
