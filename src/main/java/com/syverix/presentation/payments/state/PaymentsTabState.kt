/*
 * Wraps a single tab's type and holds no other per-tab data.
 */
package com.syverix.presentation.payments.state

data class PaymentsTabState(val type: PaymentsTabType)
