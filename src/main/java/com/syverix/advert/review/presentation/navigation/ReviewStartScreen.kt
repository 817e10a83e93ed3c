/*
 * Enumerates three review screens, mirroring ReviewScreen's DealDialog, Rating and NegativeReason
 * but with no Success entry.
 */
package com.syverix.advert.review.presentation.navigation

enum class ReviewStartScreen {
    DEAL_DIALOG,
    RATING,
    NEGATIVE_REASON,
}
