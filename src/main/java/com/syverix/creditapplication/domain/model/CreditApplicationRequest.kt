/*
 * Carries one credit application as a flat value: the loan choices, the prepayment and the
 * client's contact details.
 */
package com.syverix.creditapplication.domain.model

data class CreditApplicationRequest(
    val advertId: Int,
    val loanCurrency: Int,
    val loanTerm: Int,
    val loanRate: Int,
    val loanAmount: Double,
    val prepayment: Double,
    val clientType: String,
    val clientName: String,
    val clientPhoneNumber: String
)
