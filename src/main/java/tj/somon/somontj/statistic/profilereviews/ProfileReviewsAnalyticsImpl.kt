/*
 * Reports user actions on the "my reviews" profile screen as ANALYTICS3 events through the
 * injected EventTracker. Each public method picks a constant from EventName and builds a small map
 * of its arguments, sending tabs as their apiValue rather than the enum itself. It then passes
 * both to the private log helper. log appends a fixed experiment id and the variant "treatment" to
 * every payload before wrapping it in an Event, so all eight events are tagged with the same
 * experiment arm. The class keeps no state between calls.
 */
package tj.somon.somontj.statistic.profilereviews

import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Реализация аналитики для экрана "Мои отзывы".
 * Формат событий: profile_reviews_{action}, все в AnalyticsType.ANALYTICS3.
 */
@Singleton
class ProfileReviewsAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : ProfileReviewsAnalytics {

    override fun screenOpen(tab: ProfileReviewTab, source: String) {
        log(
            EventName.SCREEN_OPEN,
            mapOf(
                Param.TAB to tab.apiValue,
                Param.SOURCE to source
            )
        )
    }

    override fun tabSwitch(tab: ProfileReviewTab, count: Int) {
        log(
            EventName.TAB_SWITCH,
            mapOf(
                Param.TAB to tab.apiValue,
                Param.COUNT to count
            )
        )
    }

    /**
     * The star count is sent under the key stars_count, and both ids are sent as Int values.
     */
    override fun ratingTap(stars: Int, adId: Int, leadId: Int) {
        log(
            EventName.RATING_TAP,
            mapOf(
                Param.STARS_COUNT to stars,
                Param.AD_ID to adId,
                Param.LEAD_ID to leadId
            )
        )
    }

    override fun dealFailedTap(adId: Int, leadId: Int) {
        log(
            EventName.DEAL_FAILED,
            mapOf(
                Param.AD_ID to adId,
                Param.LEAD_ID to leadId
            )
        )
    }

    override fun adClick(adId: Int, tab: ProfileReviewTab) {
        log(
            EventName.AD_CLICK,
            mapOf(
                Param.AD_ID to adId,
                Param.TAB to tab.apiValue
            )
        )
    }

    override fun emptyState(tab: ProfileReviewTab) {
        log(
            EventName.EMPTY_STATE,
            mapOf(
                Param.TAB to tab.apiValue
            )
        )
    }

    override fun pageLoad(tab: ProfileReviewTab, page: Int) {
        log(
            EventName.PAGE_LOAD,
            mapOf(
                Param.TAB to tab.apiValue,
                Param.PAGE to page
            )
        )
    }

    /**
     * Only the source is passed here; the experiment id and variant that log adds are what mark
     * this as an exposure for the experiment.
     */
    override fun abExposure(source: String) {
        log(
            EventName.AB_EXPOSURE,
            mapOf(Param.SOURCE to source)
        )
    }

    private fun log(name: String, params: Map<String, Any?>) {
        // The experiment keys sit on the right side of the plus, so they override any
        // experiment_id or variant key a caller map might contain. For example, {tab, source}
        // becomes {tab, source, experiment_id, variant}.
        val data = params + mapOf(
            Param.EXPERIMENT_ID to "exp_services_profile_reviews_20260406",
            Param.VARIANT to "treatment"
        )
        eventTracker.logEvent(
            event = Event(eventName = name, param = data),
            type = AnalyticsType.ANALYTICS3
        )
    }

    private object EventName {
        const val SCREEN_OPEN = "profile_reviews_screen_open"
        const val TAB_SWITCH = "profile_reviews_tab_switch"
        const val RATING_TAP = "profile_reviews_rating_tap"
        const val DEAL_FAILED = "profile_reviews_deal_failed"
        const val AD_CLICK = "profile_reviews_ad_click"
        const val EMPTY_STATE = "profile_reviews_empty_state"
        const val PAGE_LOAD = "profile_reviews_page_load"
        const val AB_EXPOSURE = "profile_reviews_ab_exposure"
    }

    private object Param {
        const val TAB = "tab"
        const val SOURCE = "source"
        const val STARS_COUNT = "stars_count"
        const val COUNT = "count"
        const val AD_ID = "ad_id"
        const val LEAD_ID = "lead_id"
        const val PAGE = "page"
        const val EXPERIMENT_ID = "experiment_id"
        const val VARIANT = "variant"
    }
}
