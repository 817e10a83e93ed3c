/*
 * Holds three visibility flags, all false by default, so a default instance hides everything.
 */
package com.syverix.storybook.components.photos

public data class PhotoTileControlVisibility(
    public val controlsIsVisible: Boolean = false,
    public val clearIsVisible: Boolean = false,
    public val editIsVisible: Boolean = false,
)
