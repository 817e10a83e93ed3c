/*
 * UI state of the about section; the mapper fills the portfolio, description and location fields
 * from one description object and leaves isLoading and aboutTabTexts at their defaults.
 */
package com.syverix.seller.card.internal.presentation.model

import com.syverix.seller.card.domain.model.AboutTabTexts
import com.syverix.seller.card.domain.model.PortfolioItem

data class AboutSellerState(
    val isLoading: Boolean = false,
    val portfolioItems: List<PortfolioItem> = emptyList(),
    val description: String? = null,
    val locationTitle: String? = null,
    val locationSubtitle: String? = null,
    val aboutTabTexts: AboutTabTexts? = null
)
