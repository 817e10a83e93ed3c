/*
 * Sends events to Firebase Analytics. Each call converts the event's params with
 * firebaseParamsBuilder, adds the device id under device_api_key, logs the result under the event
 * name, and then calls UserPresence.update(). canLog keeps the interface's default rule, and the
 * companion sets the Firebase user id from an integer.
 */
package tj.somon.somontj.statistic

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.core.network.providers.DeviceIdProvider
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.presence.UserPresence

@Singleton
class FirebaseAnalytics @Inject constructor(
    private val provider: DeviceIdProvider
) : AnalyticsTracker {

    override val trackerType = AnalyticsType.FIREBASE

    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    override fun logEvent(event: Event) {
        Firebase.analytics.logEvent(event.eventName, event.firebaseParamsBuilder()
            .apply { putString("device_api_key", provider.deviceId) }
        )
        UserPresence.update()
    }

    companion object {

        fun sendUserId(userId: Int) {
            Firebase.analytics.setUserId(userId.toString())
        }
    }

}
