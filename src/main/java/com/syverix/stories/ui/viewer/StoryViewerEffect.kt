/*
 * One-off outputs of the viewer: mark a story seen, open a deeplink, or close.
 */
package com.syverix.stories.ui.viewer

public sealed class StoryViewerEffect {
    public data class MarkStoryAsSeen(val storyId: String) : StoryViewerEffect()

    public data class NavigateByDeeplink(val deeplink: String) : StoryViewerEffect()

    public data object CloseViewer : StoryViewerEffect()
}
