/*
 * Sends every event to PostHog with a shared set of context properties added to the event's own
 * params. These are the profile id, the cached Firebase app instance id, a UTC time and date, the
 * device id, the session id, the app version and fixed platform labels. The Firebase id is
 * requested once in init and arrives later, so events captured before then carry no ga_id. Null
 * values are removed before PostHog.capture is called.
 */
package tj.somon.somontj.statistic

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.posthog.PostHog
import com.aldenex.core.extensions.orDefault
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.domain.profile.ProfileCache

@Singleton
class PostHogAnalytics @Inject constructor(
    private val provider: DeviceIdProvider,
    private val appVersionProvider: AppVersionProvider,
) : AnalyticsTracker {

    override val trackerType: AnalyticsType = AnalyticsType.POST_HOG

    /**
     * Set by the Firebase success listener and null until it fires. If the lookup fails, it stays
     * null.
     */
    private var cachedGaId: String? = null

    init {
        Firebase.analytics.appInstanceId.addOnSuccessListener {
            cachedGaId = it
        }
    }

    /**
     * Keeps the default AnalyticsTracker behaviour.
     */
    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    override fun logEvent(event: Event) {
        val date = Date()

        // user_id falls back to -1 when no profile is cached. time and date come from the same
        // Date, so they always agree.
        val additional = mapOf(
            "user_id" to ProfileCache.getInstance().profile?.id.orDefault(-1),
            "ga_id" to cachedGaId,
            "event_time" to timeFormat.format(date),
            "event_date" to dateFormat.format(date),
            "device_api_key" to provider.getDeviceId(),
            "device_category" to "mobile",
            "session_id" to ClickHouseAnalytics.sessionId,
            "app_version" to appVersionProvider.getAppVersionName(),
            "operating_system" to "Android",
            "platform" to "Android",
            "project" to "jacars",
            )

        // With +, a key in both maps takes its value from the additional map. Dropping nulls first
        // means the !! cannot throw.
        val properties = (event.yandexParamsBuilder() + additional)
            .filterValues { it != null }
            .mapValues { it.value!! }

        PostHog.capture(
            event = event.eventName,
            properties = properties,
        )
    }

    private companion object {
        /**
         * Writes the time with a literal Z suffix. Both formatters use UTC, so the suffix matches
         * the zone.
         */
        val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
