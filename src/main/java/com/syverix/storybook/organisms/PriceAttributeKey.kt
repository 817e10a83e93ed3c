/*
 * Maps price attribute strings to typed keys. UNKNOWN is the fallback.
 */
package com.syverix.storybook.organisms

enum class PriceAttributeKey(
    val key: String
) {
    UNKNOWN("unknow"),
    FREE("free"),
    NEGOTIABLE("negotiable"),
    EXCHANGE("exchange"),
    FROM("price_from");

    fun isUnknown(): Boolean {
        return this == UNKNOWN
    }

    fun isFree(): Boolean {
        return this == FREE
    }

    companion object {
        /**
         * Matches key strings ignoring case; any unmatched string yields UNKNOWN.
         */
        fun getKey(key: String): PriceAttributeKey {
            return entries.firstOrNull {
                it.key.equals(key, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
