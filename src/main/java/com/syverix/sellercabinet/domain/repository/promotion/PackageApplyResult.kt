/*
 * Models the outcomes of applying a package as a sealed hierarchy, so a Kotlin `when` over it must
 * handle Success, LimitExceeded, InsufficientFunds and Error.
 */
package com.syverix.sellercabinet.domain.repository.promotion

sealed class PackageApplyResult {
    data class Success(
        val appliedCount: Int,
        val slotsUsed: Int,
        val slotsTotal: Int,
        val slotsRemaining: Int,
    ) : PackageApplyResult()

    /**
     * Pairs the raw counts with a cost that is already a string.
     */
    data class LimitExceeded(
        val selectedCount: Int,
        val slotsAvailable: Int,
        val extraCount: Int,
        val extraCostFormatted: String,
    ) : PackageApplyResult()

    /**
     * Each amount comes as both a Double and a string.
     */
    data class InsufficientFunds(
        val required: Double,
        val requiredFormatted: String,
        val balance: Double,
        val balanceFormatted: String,
    ) : PackageApplyResult()

    data class Error(val message: String) : PackageApplyResult()
}
