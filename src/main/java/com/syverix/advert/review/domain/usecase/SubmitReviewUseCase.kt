/*
 * Sends a review by passing the whole ReviewSubmission to the injected ReviewRepository and
 * returning the repository's Result unchanged; nothing is validated, cached or transformed in this
 * layer.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.model.ReviewSubmissionResponse
import com.syverix.advert.review.domain.repository.ReviewRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

/**
 * Use case to submit a review
 */
class SubmitReviewUseCase @Inject constructor(
    private val repository: ReviewRepository
) {
    suspend operator fun invoke(submission: ReviewSubmission): Result<ReviewSubmissionResponse> {
        return repository.submitReview(submission)
    }
}
