/*
 * Enumerates the two orientations, vertical or horizontal, for stacking buttons.
 */
package com.syverix.designsystem.components.buttons

enum class ButtonStackLayout {
    Vertical,
    Horizontal
}
