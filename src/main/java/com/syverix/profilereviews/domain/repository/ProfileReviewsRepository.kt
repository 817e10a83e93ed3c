package com.syverix.profilereviews.domain.repository

import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsCounter
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.model.ProfileReviewsPageResult

/**
 * The user's reviews: the first screen (texts, tabs and both first pages), further pages of one
 * tab, and the two counts. Failures come back as a failed Result holding a ProfileReviewsException.
 */
interface ProfileReviewsRepository {
    suspend fun getInitial(): Result<ProfileReviewsInitial>

    suspend fun getPage(tab: ProfileReviewTab, page: Int, limit: Int): Result<ProfileReviewsPageResult>

    suspend fun getCounter(): Result<ProfileReviewsCounter>
}
