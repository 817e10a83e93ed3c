/*
 * Carousel inputs: the carousel becoming visible, and a story tap.
 */
package com.syverix.stories.ui.carousel

sealed class StoriesCarouselEvent {
    data object CarouselVisible : StoriesCarouselEvent()

    data class StoryClicked(val storyId: String, val position: Int) : StoriesCarouselEvent()
}
