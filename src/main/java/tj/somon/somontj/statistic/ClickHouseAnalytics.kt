/*
 * Sends each event to the backend's trackEvent endpoint, merged with common fields. These are the
 * profile id, the Firebase app instance id, UTC time and date, the device id, a per-process
 * session id and fixed app and platform values. Each call launches work in a new IO coroutine
 * scope, so logEvent returns before the request completes.
 */
package tj.somon.somontj.statistic

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.core.network.providers.DeviceIdProvider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.EventRequest

@Singleton
class ClickHouseAnalytics @Inject constructor(
    val apiService: ApiService,
    val provider: DeviceIdProvider
) : AnalyticsTracker {

    /**
     * Null until the Firebase callback from init arrives, so events logged earlier send a null
     * ga_id.
     */
    private var cachedGaId: String? = null

    init {
        Firebase.analytics.appInstanceId.addOnSuccessListener { id ->
            cachedGaId = id
        }

    }


    override val trackerType: AnalyticsType = AnalyticsType.CLICK_HOUSE

    /**
     * Delegates to the interface default, so every event is accepted.
     */
    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    /**
     * user_id falls back to -1 when ProfileCache holds no profile.
     */
    override fun logEvent(event: Event) {
        CoroutineScope(Dispatchers.IO).launch {
            // One Date feeds both event_time and event_date so they agree.
            val now = Date()

            // Later duplicate keys overwrite earlier ones
            val params = mapOf(
                "user_id" to (ProfileCache.getInstance().getProfile()?.id ?: -1),
                "ga_id" to cachedGaId,
                "event_time" to synchronized(timeFormat) { timeFormat.format(now) },
                "event_date" to synchronized(dateFormat) { dateFormat.format(now) },
                "device_api_key" to provider.getDeviceId(),
                "device_category" to "mobile",
                "session_id" to sessionId,
                "app_version" to "26.4.0",
                "operating_system" to "Android",
                "platform" to "Android",
                "project" to "jacars"
            )
            // Map plus gives the right side priority, so these common fields replace event params
            // with the same key. event_time and event_date use the UTC patterns, e.g.
            // "2024-05-01T10:00:00Z".
            apiService.trackEvent(
                EventRequest(
                    event.eventName,
                    event.yandexParamsBuilder() + params
                )
            )
        }
    }


    companion object {
        /**
         * Created once when the companion loads, so every event of one process shares it.
         */
        val sessionId = UUID.randomUUID().toString()
        /**
         * SimpleDateFormat is not thread-safe, so logEvent formats inside a synchronized block on
         * each formatter.
         */
        private val timeFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        /**
         * Also UTC, so event_date matches the day in event_time.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
