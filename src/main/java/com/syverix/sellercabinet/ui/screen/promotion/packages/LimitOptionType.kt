/*
 * Lists the limit choices, each paired with a string key that fromKey maps back to its constant.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import kotlinx.serialization.Serializable

@Serializable
enum class LimitOptionType(val key: String) {
    USE_PACKAGE_ONLY("use_package_only"),
    PAY_FOR_EXTRA("pay_extra"),
    SELECT_LIMITED("select_limit"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Compares keys exactly, not names: "pay_extra" gives PAY_FOR_EXTRA, while "PAY_FOR_EXTRA"
         * matches nothing and returns UNKNOWN.
         */
        fun fromKey(key: String): LimitOptionType =
            entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}
