/*
 * One-off screen effects; navigating back is the only one declared.
 */
package com.syverix.creditapplication.ui

sealed class CreditApplicationEffect {

    data object NavigateBack : CreditApplicationEffect()
}
