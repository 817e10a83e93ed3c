/*
 * Reports each event to YandexMetrica under its name with parameters built by yandexParamsBuilder,
 * then updates user presence, and identifies itself as the YANDEX tracker type.
 */
package tj.somon.somontj.statistic

import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.presence.UserPresence

@Singleton
class YandexAnalytics @Inject constructor() : AnalyticsTracker {

    override val trackerType: AnalyticsType
        get() = AnalyticsType.YANDEX

    override fun logEvent(event: Event) {
        YandexMetrica.reportEvent(event.eventName, event.yandexParamsBuilder())
        UserPresence.update()
    }
}
