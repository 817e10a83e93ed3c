/*
 * Pairs a private minimum prepayment percentage with its error message.
 */
package com.syverix.creditapplication.domain.model

data class PrepaymentValidation(private val minPercent: Int, val errorMin: String)
