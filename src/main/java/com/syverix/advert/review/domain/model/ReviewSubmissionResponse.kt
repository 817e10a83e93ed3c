/*
 * Submission result: the advert id and the deal outcome as a plain string.
 */
package com.syverix.advert.review.domain.model

data class ReviewSubmissionResponse(
    private val advertId: Int,
    private val occurred: String
)
