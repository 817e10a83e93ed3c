/*
 * Maps raw promotion type strings to constants.
 */
package com.syverix.sellercabinet.domain.model.promotion

enum class PromotionType(val type: String) {
    PREMIUM_TOP("premium_top"),
    TOP("top"),
    UPDATE("update"),
    NONE("none");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or "Top" gives NONE, and so does "none".
         */
        fun getType(value: String?): PromotionType =
            entries.firstOrNull { it.type == value } ?: NONE
    }
}
