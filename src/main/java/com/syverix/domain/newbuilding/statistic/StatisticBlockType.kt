/*
 * Lists the kinds of statistics block, each paired with a lowercase key string.
 */
package com.syverix.domain.newbuilding.statistic

enum class StatisticBlockType(private val type: String) {
    NONE("-"),

    BASE_STATISTICS("base_statistics"),

    LINE_CHART("line_chart"),
    HORIZONTAL_CHART("horizontal_chart"),

    LAST_TRANSACTIONS("last_transactions");

    companion object {

        /**
         * A null or unmatched key falls back to NONE instead of throwing.
         */
        fun getType(type: String?): StatisticBlockType {
            return values().find { it.type == type } ?: NONE
        }
    }
}
