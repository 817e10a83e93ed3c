/*
 * Maps each stories interaction callback from the StoriesAnalyticsTracker interface to a named
 * event and forwards it to the injected EventTracker on the ANALYTICS3 channel. Every public
 * method pairs a fixed event name with a map of its arguments, keyed by the Param constants, and
 * passes both to the private logEvent helper. logEvent wraps them in an Event before calling the
 * tracker. The class keeps no state beyond the injected tracker, so calls can come in any order.
 * Each call makes exactly one logEvent call on the tracker.
 */
package tj.somon.somontj.statistic

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Реализация StoriesAnalyticsTracker
 * 
 * Использует существующий EventTracker из проекта для отправки событий
 * через Analytics3 канал.
 */
@Singleton
class StoriesAnalyticsTrackerImpl @Inject constructor(
    private val eventTracker: EventTracker
) : StoriesAnalyticsTracker {

    /**
     * Имена параметров
     */
    private object Param {
        /**
         * Several keys are shared between events. STORY_ID, SLIDE_INDEX, SLIDES_TOTAL,
         * VIEW_DURATION_MS and PROJECT each appear in more than one payload, so renaming a
         * constant changes every event that uses it.
         */
        const val STORIES_COUNT = "stories_count"
        const val HAS_UNSEEN = "has_unseen"
        const val PROJECT = "project"
        const val STORY_ID = "story_id"
        const val STORY_TITLE = "story_title"
        const val POSITION = "position"
        const val IS_SEEN = "is_seen"
        const val SLIDE_INDEX = "slide_index"
        const val SLIDE_TYPE = "slide_type"
        const val CTA_TEXT = "cta_text"
        const val CTA_DEEPLINK = "cta_deeplink"
        const val SLIDES_VIEWED = "slides_viewed"
        const val SLIDES_TOTAL = "slides_total"
        const val VIEW_DURATION_MS = "view_duration_ms"
        const val CLOSE_TYPE = "close_type"
    }

    /**
     * PROJECT is included here and in every other payload, so events from all methods can be
     * grouped by the same key.
     */
    override fun trackCarouselView(storiesCount: Int, hasUnseen: Boolean, project: String) {
        logEvent(
            "stories_carousel_view",
            mapOf(
                Param.STORIES_COUNT to storiesCount,
                Param.HAS_UNSEEN to hasUnseen,
                Param.PROJECT to project
            )
        )
    }

    override fun trackStoryOpen(
        storyId: String,
        storyTitle: String,
        position: Int,
        isSeen: Boolean,
        project: String
    ) {
        logEvent(
            "stories_story_open",
            mapOf(
                Param.STORY_ID to storyId,
                Param.STORY_TITLE to storyTitle,
                Param.POSITION to position,
                Param.IS_SEEN to isSeen,
                Param.PROJECT to project
            )
        )
    }

    override fun trackSlideView(
        storyId: String,
        slideIndex: Int,
        slideType: String,
        project: String
    ) {
        logEvent(
            "stories_slide_view",
            mapOf(
                Param.STORY_ID to storyId,
                Param.SLIDE_INDEX to slideIndex,
                Param.SLIDE_TYPE to slideType,
                Param.PROJECT to project
            )
        )
    }

    /**
     * Unlike the slide view event, the skip event carries no slide type; only the story id, index
     * and project identify the skipped slide.
     */
    override fun trackSlideSkip(
        storyId: String,
        slideIndex: Int,
        project: String
    ) {
        logEvent(
            "stories_slide_skip",
            mapOf(
                Param.STORY_ID to storyId,
                Param.SLIDE_INDEX to slideIndex,
                Param.PROJECT to project
            )
        )
    }

    /**
     * The deeplink is sent as a plain string value alongside the button text, so both show up in
     * the event exactly as the caller passed them.
     */
    override fun trackCtaClick(
        storyId: String,
        slideIndex: Int,
        ctaText: String,
        ctaDeeplink: String,
        project: String
    ) {
        logEvent(
            "stories_cta_click",
            mapOf(
                Param.STORY_ID to storyId,
                Param.SLIDE_INDEX to slideIndex,
                Param.CTA_TEXT to ctaText,
                Param.CTA_DEEPLINK to ctaDeeplink,
                Param.PROJECT to project
            )
        )
    }

    /**
     * Close reports both slidesViewed and slidesTotal, so a partial view such as 3 viewed of 5
     * total can be told apart from a full one. The duration goes in milliseconds as a Long.
     */
    override fun trackStoryClose(
        storyId: String,
        slidesViewed: Int,
        slidesTotal: Int,
        viewDurationMs: Long,
        closeType: String,
        project: String
    ) {
        logEvent(
            "stories_story_close",
            mapOf(
                Param.STORY_ID to storyId,
                Param.SLIDES_VIEWED to slidesViewed,
                Param.SLIDES_TOTAL to slidesTotal,
                Param.VIEW_DURATION_MS to viewDurationMs,
                Param.CLOSE_TYPE to closeType,
                Param.PROJECT to project
            )
        )
    }

    /**
     * The complete event omits slidesViewed and closeType and keeps only the total, the duration
     * and the project.
     */
    override fun trackStoryComplete(
        storyId: String,
        slidesTotal: Int,
        viewDurationMs: Long,
        project: String
    ) {
        logEvent(
            "stories_story_complete",
            mapOf(
                Param.STORY_ID to storyId,
                Param.SLIDES_TOTAL to slidesTotal,
                Param.VIEW_DURATION_MS to viewDurationMs,
                Param.PROJECT to project
            )
        )
    }

    /**
     * Отправляет событие через EventTracker в Analytics3 канал
     */
    private fun logEvent(eventName: String, params: Map<String, Any>) {
        // The map type Map<String, Any> rules out null values at compile time, so every key set by
        // the callers above always has a non-null Int, Long, Boolean or String value.
        val event = Event(eventName = eventName, param = params)
        eventTracker.logEvent(event, AnalyticsType.ANALYTICS3)
    }
}
