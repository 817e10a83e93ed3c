/*
 * Sealed set of serializable review-flow navigation destinations, where each data class carries
 * its screen's arguments as fields.
 */
package com.syverix.advert.review.presentation.navigation

import kotlinx.serialization.Serializable

sealed class ReviewScreen {

    @Serializable
    data class Rating(
        val advertId: Int,
        val leadId: Int,
        val channel: String
    ) : ReviewScreen()

    @Serializable
    data class NegativeReason(
        val advertId: Int,
        val leadId: Int,
        val channel: String
    ) : ReviewScreen()

    /**
     * Unlike Rating and NegativeReason, this destination carries no advertId.
     */
    @Serializable
    data class DealDialog(
        val leadId: Int,
        val channel: String
    ) : ReviewScreen()

    @Serializable
    data class Success(val advertId: Int) : ReviewScreen()
}
