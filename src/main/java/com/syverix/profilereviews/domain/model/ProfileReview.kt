/*
 * Models one review entry for a lead and advert, with an optional contact channel and a review
 * state.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReview(
    val leadId: Int,
    val advertId: Int,
    val advertTitle: String,
    val adImageUrl: String?,
    val executorName: String,
    val dateLabel: String,
    val channel: ContactChannelInfo?,
    val state: State,
) {
    /**
     * A review is pending or completed; success adds a rating and quality tags, failure adds
     * reason tags, and both carry a publish status and an optional comment.
     */
    sealed interface State {
        data object Pending : State

        data class CompletedSuccess(
            val publishStatus: PublishStatus,
            val rating: Int,
            val qualityTags: ImmutableList<String>,
            val comment: String?,
        ) : State

        data class CompletedFailed(
            val publishStatus: PublishStatus,
            val reasonTags: ImmutableList<String>,
            val comment: String?,
        ) : State
    }
}
