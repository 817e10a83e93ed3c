/*
 * Review of one advert lead; the rating is checked only for completed deals.
 */
package com.syverix.advert.review.domain.model

data class ReviewSubmission(
    val advertId: Int,
    val leadId: Int,
    val occurred: DealOccurred,
    val rating: Int?,
    val reasons: List<String>,
    val comment: String?
) {
    init {
        // COMPLETED needs a rating in 1..5 or construction throws, e.g. 6 fails; other outcomes
        // accept null.
        if (occurred == DealOccurred.COMPLETED) {
            require(rating != null) { "Rating is required for completed deals" }
            require(rating in 1..5) { "Rating must be between 1 and 5" }
        }
    }
}
