/*
 * Sends events to AppsFlyer through its shared library instance. Each call copies the event's
 * parameter map into a new mutable map and adds the device id. It then hands the map to logEvent
 * with a listener that only writes a debug log on success or failure.
 */
package tj.somon.somontj.statistic

import android.content.Context
import android.util.Log

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.syverix.core.network.providers.DeviceIdProvider

import javax.inject.Inject

class AppsFlyerAnalytics @Inject constructor(
    private val context: Context,
    private val provider: DeviceIdProvider
) : AnalyticsTracker {

    override val trackerType: AnalyticsType = AnalyticsType.FLYER

    override fun logEvent(event: Event) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            event.eventName,
            event.yandexParamsBuilder().toMutableMap().apply {
                // Added after the event params are copied, so it replaces any event value under
                // the same key.
                put("device_api_key", provider.getDeviceId())
            },
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Log.d("AppsFlyer", "AppsFlyerAnalytics Event sent successfully")
                }

                override fun onError(p0: Int, p1: String) {
                    Log.d("AppsFlyer","AppsFlyerAnalytics Event failed to be sent:")
                }
            }
        )
    }
    /**
     * Accepts every event, same as the interface default.
     */
    override fun canLog(event: Event): Boolean {
        return true
    }
}
