/*
 * Pins two price rules: isNotEmptyPrice is true only for a value above zero, with null, zero and
 * negatives all false, and parseToPrice gives a BigDecimal for dot-decimal text but null for null,
 * empty, comma-decimal or non-numeric input.
 */
package tj.somon.somontj.extension

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which prices a listing card shows, and how typed price text becomes a number. */
class PriceRulesTest {
    @Test
    fun onlyPositivePricesCount() {
        assertFalse(null.isNotEmptyPrice())
        assertFalse(BigDecimal.ZERO.isNotEmptyPrice())
        // Zero written with two decimals must also count as empty, so the rule goes by value and
        // not by scale.
        assertFalse(BigDecimal("0.00").isNotEmptyPrice())
        assertFalse(BigDecimal("-5").isNotEmptyPrice())
        assertTrue(BigDecimal("0.01").isNotEmptyPrice())
    }

    @Test
    fun priceTextParsesOrGivesNull() {
        assertEquals(BigDecimal("1500.50"), "1500.50".parseToPrice())
        assertNull(null.parseToPrice())
        assertNull("".parseToPrice())
        // A comma as the decimal separator is not accepted; only a dot parses.
        assertNull("12,5".parseToPrice())
        assertNull("abc".parseToPrice())
    }
}
