/*
 * Turns service slugs into constants, with UNKNOWN for anything not recognised.
 */
package com.syverix.sellercabinet.domain.model.promotion

enum class WalletServiceType(val slug: String) {
    PREMIUM_TOP("premium_top"),
    TOP("top"),
    UPDATE("update"),
    UNKNOWN("");

    val isKnown: Boolean get() = this != UNKNOWN

    companion object {
        /**
         * Matching ignores case, so "TOP" gives TOP. UNKNOWN is skipped here, so null or unmatched
         * input reaches it only through the fallback.
         */
        fun fromSlug(value: String?): WalletServiceType =
            entries.firstOrNull { it.isKnown && it.slug.equals(value, ignoreCase = true) }
                ?: UNKNOWN
    }
}
