/*
 * Fetches an advert's review configuration and submits a review through the injected ReviewApi.
 * The fetch maps its DTO with ReviewConfigMapper and logs failures. The submit builds a
 * ReviewSubmissionDto from the domain submission and builds the domain response by hand. Each
 * method turns any thrown Exception into Result.Error.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.dto.ReviewSubmissionDto
import com.syverix.advert.review.data.mapper.ReviewConfigMapper
import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.model.ReviewSubmissionResponse
import com.syverix.advert.review.domain.repository.ReviewRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

class ReviewRepositoryImpl @Inject constructor(
    private val api: ReviewApi
) : ReviewRepository {

    override suspend fun getReviewConfig(advertId: Int): Result<ReviewConfig> {
        return try {
            val dto = api.getReviewConfig(advertId)
            Result.Success(ReviewConfigMapper.toDomain(dto))
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "getReviewConfig: ${e.message}", e)
            Result.Error(e)
        }
    }

    override suspend fun submitReview(submission: ReviewSubmission): Result<ReviewSubmissionResponse> {
        return try {
            // An empty reasons list, and a comment that is null or blank, are sent as null rather
            // than as an empty list or a whitespace string; for example, a comment of "  " becomes
            // null.
            val dto = ReviewSubmissionDto(
                leadId = submission.leadId,
                occurred = submission.occurred.toApiValue(),
                rating = submission.rating,
                reasons = submission.reasons.ifEmpty { null },
                comment = submission.comment?.takeIf { it.isNotBlank() }
            )
            val response = api.submitReview(submission.advertId, dto)
            Result.Success(
                ReviewSubmissionResponse(
                    advertId = response.adverId,
                    occurred = response.occurred
                )
            )
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
