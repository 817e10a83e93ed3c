/*
 * Extracts a base price from a SKU by discarding every character except digits and dots.
 */
package tj.somon.somontj.ui.payment;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public class Payments {

    public static @NonNull
    BigDecimal getBasePriceFromSku(final String aSku) {

        // For example "item_12.50" gives "12.50". A result with no digits or with two dots makes
        // the BigDecimal constructor below throw NumberFormatException.
        final String value = aSku.replaceAll("[^\\.0123456789]", "");

        final BigDecimal result = new BigDecimal(value);

        return result;
    }
}
