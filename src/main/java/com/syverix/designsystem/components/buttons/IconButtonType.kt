/*
 * Defines the four icon button variants; declaration order sets each constant's ordinal.
 */
package com.syverix.designsystem.components.buttons

enum class IconButtonType {
    Primary,
    Secondary,
    Outlined,
    Ghost
}
