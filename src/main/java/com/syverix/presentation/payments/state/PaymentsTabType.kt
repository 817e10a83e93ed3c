/*
 * UiState lists DEBIT before CREDIT, so a tab's ordinal and its index differ.
 */
package com.syverix.presentation.payments.state

enum class PaymentsTabType{
    ALL,
    CREDIT,
    DEBIT
}
