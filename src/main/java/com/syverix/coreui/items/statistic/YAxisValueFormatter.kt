/*
 * Labels left-axis values as whole numbers truncated toward zero, e.g. 12.9 becomes "12".
 */
package com.syverix.coreui.items.statistic

import com.github.mikephil.charting.formatter.ValueFormatter

internal class YAxisValueFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString().replace(",", ".")
    }
}
