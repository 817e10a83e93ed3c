package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.model.ReviewSubmissionResponse
import com.syverix.advert.review.util.Result

/**
 * Repository interface for reviews
 */
interface ReviewRepository {
    /**
     * Gets the review configuration for a specific advert
     * @param advertId The ID of the advert
     * @return Result containing ReviewConfig or an error
     */
    suspend fun getReviewConfig(advertId: Int): Result<ReviewConfig>
    
    /**
     * Submits a review
     * @param submission The review submission data
     * @return Result containing ReviewSubmissionResponse or an error
     */
    suspend fun submitReview(submission: ReviewSubmission): Result<ReviewSubmissionResponse>
}
