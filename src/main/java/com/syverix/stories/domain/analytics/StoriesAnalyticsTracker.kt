/*
 * Declares the analytics events for stories: carousel view, story open, completion and close,
 * slide view and skip, and call-to-action clicks. Every event takes a project string alongside its
 * story, slide or timing details.
 */
package com.syverix.stories.domain.analytics

interface StoriesAnalyticsTracker {
    fun trackCarouselView(storiesCount: Int, hasUnseen: Boolean, project: String)
    fun trackStoryOpen(storyId: String, storyTitle: String, position: Int, isSeen: Boolean, project: String)
    fun trackStoryComplete(storyId: String, slidesTotal: Int, viewDurationMs: Long, project: String)
    fun trackStoryClose(storyId: String, slidesViewed: Int, slidesTotal: Int, viewDurationMs: Long, closeType: String, project: String)
    fun trackSlideSkip(storyId: String, slideIndex: Int, project: String)
    fun trackCtaClick(storyId: String, slideIndex: Int, ctaText: String, ctaDeeplink: String, project: String)
    fun trackSlideView(storyId: String, slideIndex: Int, slideType: String, project: String)
}
