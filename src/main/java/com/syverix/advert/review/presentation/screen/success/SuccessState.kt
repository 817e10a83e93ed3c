/*
 * Holds the success screen's loading flag, loaded content and optional error text.
 */
package com.syverix.advert.review.presentation.screen.success

import com.syverix.advert.review.domain.model.SuccessContent

data class SuccessState(
    val isLoading: Boolean = true,
    val successContent: SuccessContent? = null,
    val error: String? = null,
)
