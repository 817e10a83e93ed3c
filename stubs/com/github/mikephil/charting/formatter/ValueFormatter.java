// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): writes a
// value as a chart label.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return formatNumber(value);
    }

    /** The value with at most two decimals and no trailing zeros: 12.0 gives "12", 0.25 "0.25". */
    public static String formatNumber(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
