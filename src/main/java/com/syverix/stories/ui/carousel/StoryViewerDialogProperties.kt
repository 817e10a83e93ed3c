package com.syverix.stories.ui.carousel

import androidx.compose.ui.window.DialogProperties

/**
 * The viewer dialog fills the whole screen, under the system bars.
 */
internal fun storyViewerDialogProperties(): DialogProperties = DialogProperties(
    usePlatformDefaultWidth = false,
    decorFitsSystemWindows = false,
)
