package com.syverix.creditapplication.domain.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

/** The credit calculator's annuity payment, its zero-rate split and its zero cases. */
class MonthlyPaymentRuleTest {
    private val payment = CalculateMonthlyPaymentUseCase()

    @Test
    fun annuityOnTheLoanAfterPrepaymentEvenSplitWithoutRateAndZeroWithoutPrincipalOrTerm() {
        // 80 000 borrowed at 12% a year for 12 months: 80 000 * 0.01 * 1.01^12 / (1.01^12 - 1).
        assertEquals(7107.90, payment(100_000.0, 20_000.0, 12, 12), 0.01)
        assertEquals(0.0, payment(100_000.0, 100_000.0, 12, 12), 0.0)
        assertEquals(0.0, payment(100_000.0, 120_000.0, 12, 12), 0.0)
        assertEquals(0.0, payment(100_000.0, 20_000.0, 12, 0), 0.0)
        // With no rate the 80 000 is split evenly over the 12 months.
        assertEquals(80_000.0 / 12, payment(100_000.0, 20_000.0, 0, 12), 0.01)
    }
}
