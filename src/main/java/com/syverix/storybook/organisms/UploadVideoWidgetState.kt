package com.syverix.storybook.organisms

/**
 * Upload Video Widget State
 *
 * Represents the state of the video upload widget.
 */
enum class UploadVideoWidgetState {
    /**
     * Declaration order sets ordinal and compareTo, so reordering changes both.
     */
    EMPTY, LOADING, PREVIEW
}
