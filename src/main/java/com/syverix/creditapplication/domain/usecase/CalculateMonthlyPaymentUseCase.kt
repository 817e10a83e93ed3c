package com.syverix.creditapplication.domain.usecase

import kotlin.math.pow

class CalculateMonthlyPaymentUseCase {

    operator fun invoke(
        price: Double,
        prepayment: Double,
        annualRate: Int,
        termMonths: Int,
    ): Double {
        val principal = price - prepayment
        // Returns 0.0 for no principal or term or a negative rate; a zero rate would make factor - 1 zero
        // below, so its principal is split evenly over the term.
        if (principal <= 0.0 || termMonths <= 0 || annualRate < 0) return 0.0
        if (annualRate == 0) return principal / termMonths

        // Annuity payment: principal * r * (1 + r)^n / ((1 + r)^n - 1)
        val monthlyRate = annualRate / 12.0 / 100.0
        val factor = (1 + monthlyRate).pow(termMonths)
        return principal * (monthlyRate * factor) / (factor - 1)
    }
}
