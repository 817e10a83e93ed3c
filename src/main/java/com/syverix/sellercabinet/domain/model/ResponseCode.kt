/*
 * Known response codes, each carrying its string value, with UNKNOWN as the fallback.
 */
package com.syverix.sellercabinet.domain.model

enum class ResponseCode(val value: String) {
    UNKNOWN("UNKNOWN"),
    LIMIT_EXCEEDED("LIMIT_EXCEEDED"),
    INSUFFICIENT_FUNDS("INSUFFICIENT_FUNDS"),
    INSUFFICIENT_BALANCE("INSUFFICIENT_BALANCE");

    companion object {
        /**
         * Matches by exact, case-sensitive string; null or unmatched input yields UNKNOWN.
         */
        fun fromValue(value: String?): ResponseCode =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
