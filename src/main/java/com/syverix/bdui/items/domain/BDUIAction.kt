/*
 * Maps action strings to enum constants case-insensitively.
 */
package com.syverix.bdui.items.domain

enum class BDUIAction(val action: String) {
    NONE("none"),
    PUBLISH("publish"),
    SKIP("skip"),
    NEXT("next");

    companion object {
        /**
         * Null or unmatched input yields NONE; "Skip" yields SKIP.
         */
        fun getAction(action: String?) = entries.firstOrNull {
            it.action.lowercase() == action?.lowercase()
        } ?: NONE
    }
}
