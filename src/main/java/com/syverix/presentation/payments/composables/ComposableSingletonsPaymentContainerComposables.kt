/*
 * Holds one shared composable lambda whose empty body emits no UI when invoked.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsPaymentContainerComposables {
    @JvmField
    val paymentContainerContent: @Composable () -> Unit = {
    }
}
