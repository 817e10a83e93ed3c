/*
 * Forwards events to the app's own API, but only for Event.InnerEvent instances and only while
 * settings allow it. logEvent reads the settings, and when isSendRecommendationEvent is true it
 * posts a LogEvent with the event name and the advert_id param as text; otherwise it completes
 * without a request. The work runs on the io scheduler and logEvent returns before it finishes.
 * The subscription is not kept, and errors are only logged through Timber.
 */
package tj.somon.somontj.statistic

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.LogEvent

@Singleton
class InnerAnalytics @Inject constructor(
    private val apiService: ApiService,
    private val settingsRepository: SettingsRepository,
    private val schedulers: SchedulersProvider
) : AnalyticsTracker {

    override val trackerType = AnalyticsType.INNER

    override fun canLog(event: Event) = event is Event.InnerEvent

    override fun logEvent(event: Event) {
        settingsRepository.settings()
            .flatMapCompletable {
                when (it.isSendRecommendationEvent) {
                    true -> apiService.logEvent(
                        LogEvent(
                            event = event.eventName,
                            advertId = event.param["advert_id"]?.toString()
                        )
                    )
                    else -> Completable.complete()
                }
            }
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) }
            )
    }
}
