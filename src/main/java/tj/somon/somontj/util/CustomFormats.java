/*
 * Formats and parses prices with fixed separators: a dot for decimals, a comma grouping every
 * three digits, and at most two fraction digits, whatever the device locale. getDecimalFormat
 * builds that format afresh on each call. The price methods wrap its output in a string resource,
 * formatForEditor drops grouping, and parse reads numbers back under the same rules.
 */
package tj.somon.somontj.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import net.syverix.jacars.R;

public class CustomFormats {

    private CustomFormats() {
    }

    public static String formatPriceWithConversion(@NonNull Context aContext, double aPrice) {
        return formatPrice(aContext, aPrice, true);
    }

    public static String formatPriceExact(@NonNull Context aContext, double aPrice) {
        return formatPrice(aContext, aPrice, false);
    }

    /**
     * The formatted number is substituted into R.string.priceTemplate as its argument; for example
     * 1234567.891 becomes "1,234,567.89".
     */
    private static String formatPrice(@NonNull Context aContext, double aPrice, boolean aApplyConversion) {
        return aContext.getString(R.string.priceTemplate, getDecimalFormat().format(aPrice));
    }

    /**
     * Grouping is turned off on this private instance only, so 1234.5 comes out as "1234.5" rather
     * than "1,234.5", and 12.3456 as "12.35".
     */
    public static String formatForEditor(@NonNull BigDecimal aPrice) {
        DecimalFormat decimalFormat = getDecimalFormat();
        decimalFormat.setGroupingUsed(false);
        return decimalFormat.format(aPrice.doubleValue());
    }

    @NonNull
    public static DecimalFormat getDecimalFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setGroupingSize(3);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(getDecimalSeparator());
        decimalFormatSymbols.setGroupingSeparator(getGroupingSeparator());
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setMaximumFractionDigits(getMaxFractionDigits());
        return decimalFormat;
    }

    /**
     * Parsing stops at the first character that does not fit, so "1,234.5" gives 1234.5 and
     * "12abc" gives 12. Text with no leading number raises ParseException, which is rethrown as
     * the unchecked NumberFormatException.
     */
    public static double parse(@NonNull String aString) {
        try {
            return CustomFormats.getDecimalFormat().parse(aString).doubleValue();
        } catch (ParseException e) {
            throw new NumberFormatException(e.getMessage());
        }
    }

    public static char getDecimalSeparator() {
        return '.';
    }

    private static char getGroupingSeparator() {
        // Deriving this from the decimal separator keeps the two different; with '.' as the
        // decimal it yields ','.
        return getDecimalSeparator() == '.' ? ',' : '.';
    }

    private static int getMaxFractionDigits() {
        return 2;
    }
}
