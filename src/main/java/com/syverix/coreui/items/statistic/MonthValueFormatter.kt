/*
 * Formats x-axis positions of the linear statistics chart as month labels, remembering the last
 * label it returned so that a repeated month yields an empty label.
 */
package com.syverix.coreui.items.statistic

import com.github.mikephil.charting.formatter.ValueFormatter

internal class MonthValueFormatter(
    private val months: List<String>,
) : ValueFormatter() {

    private var previousValue: String? = null

    // Repeated month labels are shown only once
    override fun getFormattedValue(value: Float): String {
        // For example, 1.6 rounds to index 2, while an index outside the list returns an empty
        // label.
        val valueToCompare = Math.round(value)
        if (valueToCompare !in 0..months.lastIndex) return ""
        val month = months[valueToCompare]
        return if (month == previousValue) {
            ""
        } else {
            previousValue = month
            month
        }
    }
}
