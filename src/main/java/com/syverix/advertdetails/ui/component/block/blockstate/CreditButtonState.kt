/*
 * Credit button values: two flags, a title, a nullable credit url and payment text.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class CreditButtonState(
    val isCreditAvailable: Boolean,
    val isZeelme: Boolean,
    val title: String,
    val creditUrl: String?,
    val monthlyPayment: String,
)
