/*
 * Wallet apply outcomes form a sealed hierarchy of three cases, so an exhaustive `when` needs only
 * Success, InsufficientFunds and Error.
 */
package com.syverix.sellercabinet.domain.repository.promotion

sealed class WalletApplyResult {

    /**
     * Each monetary value comes paired with its string form.
     */
    data class Success(
        val appliedCount: Int,
        val totalCharged: Double,
        val totalChargedFormatted: String,
        val walletBalanceAfter: Double,
        val walletBalanceAfterFormatted: String,
    ) : WalletApplyResult()

    data class InsufficientFunds(
        val required: Double,
        val requiredFormatted: String,
        val balance: Double,
        val balanceFormatted: String,
    ) : WalletApplyResult()

    data class Error(val message: String) : WalletApplyResult()
}
