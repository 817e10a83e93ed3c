/*
 * Holds the minimum and default prepayment percentages, with a private maximum.
 */
package com.syverix.creditapplication.domain.model

data class PrepaymentConfig(val minPercent: Int, private val maxPercent: Int, val defaultPercent: Int)
