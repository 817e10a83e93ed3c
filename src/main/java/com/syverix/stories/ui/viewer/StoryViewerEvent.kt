/*
 * Inputs the viewer reacts to: opening at a story index, a slide becoming visible, taps,
 * long-press start and end, auto-advance, a CTA click with deeplink and text, and closing with a
 * type.
 */
package com.syverix.stories.ui.viewer

public sealed class StoryViewerEvent {
    public data class Init(val initialStoryIndex: Int) : StoryViewerEvent()

    public data object SlideVisible : StoryViewerEvent()

    public data object TapNext : StoryViewerEvent()

    public data object TapPrevious : StoryViewerEvent()

    public data object LongPressStart : StoryViewerEvent()

    public data object LongPressEnd : StoryViewerEvent()

    public data object AutoAdvance : StoryViewerEvent()

    public data class CtaClicked(val deeplink: String, val ctaText: String) : StoryViewerEvent()

    public data class Close(val closeType: String) : StoryViewerEvent()
}
