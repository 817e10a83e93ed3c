/*
 * Resolves a type string to a button style constant and returns UNKNOWN when no constant's string
 * matches. For example, "link" gives UNKNOWN.
 */
package com.syverix.bdui.items.domain.controls

enum class BottomControlType(val type: String) {
    UNKNOWN("unknown"),
    PRIMARY_BUTTON("primary_button"),
    SECONDARY_BUTTON("secondary_button"),
    OUTLINED_BUTTON("outlined_button"),
    GHOST_BUTTON("ghost_button");

    companion object {
        fun getType(type: String): BottomControlType {
            return entries.firstOrNull {
                it.type == type
            } ?: UNKNOWN
        }
    }
}
