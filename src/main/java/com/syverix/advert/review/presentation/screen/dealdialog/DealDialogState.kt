/*
 * Immutable deal dialog state that defaults to not loading, with no dialog data, error or
 * navigation event.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import com.syverix.advert.review.domain.model.DealDialog

data class DealDialogState(
    val isLoading: Boolean = false,
    val dealDialog : DealDialog? = null,
    val error: String? = null,
    val navigationEvent: NavigationEvent? = null
)
