/*
 * Runs a review rating screen: it restores any saved rating, reasons and comment from
 * SavedStateHandle, then loads the review config for the advert and copies the first Rating,
 * Reasons and Comment blocks of its positive flow into state. User input comes through
 * handleEvent. Each handler pushes a new copy of the state and mirrors the selection into
 * SavedStateHandle under "rating", "reasons" and "comment". Submitting sends a COMPLETED
 * submission, then records analytics and navigates to success. Going back records a skip,
 * navigates back and sends a DECLINED submission.
 */
package com.syverix.advert.review.presentation.screen.rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.R
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.model.FlowBlock
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.ResourcesProvider
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.push
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * advertId, leadId and channel are fixed for the screen's lifetime and go into every submission
 * and analytics call.
 */
class RatingViewModel(
    private val getReviewConfigUseCase: GetReviewConfigUseCase,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val analytics: ReviewAnalytics,
    private val resourcesProvider: ResourcesProvider,
    private val savedStateHandle: SavedStateHandle,
    override val uiStateM: UIStateManager<RatingState>,
    override val navManager: NavigationManager<NavRatingEvent>,
    val advertId: Int,
    val leadId: Int,
    val channel: String
) : ViewModel(), WithUIStateManger<RatingState>, WithNavigationManager<NavRatingEvent> {

    /**
     * restoreState pushes before the config coroutine copies uiState, so restored selections
     * survive the config result, which only replaces config fields.
     */
    init {
        restoreState()
        loadReviewConfig(advertId)
    }

    fun loadReviewConfig(advertId: Int) {
        viewModelScope.launch {
            // The error is cleared at the start so a retry does not keep showing the previous
            // failure.
            push(uiState.copy(isLoading = true, error = null))

            when (val result = getReviewConfigUseCase(advertId)) {
                is Result.Success -> {
                    val config = result.data
                    // Only the first block of each kind is used. A missing Rating or Comment block
                    // gives null, and missing Reasons gives an empty list.
                    val ratingBlock = config.positiveFlow
                        .filterIsInstance<FlowBlock.Rating>()
                        .firstOrNull()
                        ?.block
                    val reasonsBlocks = config.positiveFlow
                        .filterIsInstance<FlowBlock.Reasons>()
                        .firstOrNull()
                        ?.blocks ?: emptyList()
                    val commentBlock = config.positiveFlow
                        .filterIsInstance<FlowBlock.Comment>()
                        .firstOrNull()
                        ?.block

                    push(
                        uiState.copy(
                            isLoading = false,
                            advert = config.advert,
                            ratingBlock = ratingBlock,
                            reasonsBlocks = reasonsBlocks,
                            commentBlock = commentBlock,
                            error = null
                        )
                    )
                }

                is Result.Loading -> Unit
                is Result.Error -> {
                    // Loading is turned off on failure too, and the exception becomes a localized
                    // message through getErrorMessage.
                    push(
                        uiState.copy(
                            isLoading = false,
                            error = getErrorMessage(result.exception)
                        )
                    )
                }
            }
        }
    }

    fun onRatingSelected(rating: Int) {
        // Ratings outside 1..5 throw IllegalArgumentException before any state changes.
        require(rating in 1..5) { "Rating must be between 1 and 5" }

        val previousRating = uiState.selectedRating
        // Suppose reason blocks cover 1..3 and 4..5. Going from 2 to 3 keeps the selected reasons,
        // while going from 3 to 4 clears them because the matching block changes.
        val resetReasons = shouldClearReasons(previousRating, rating)

        push(
            uiState.copy(
                selectedRating = rating,
                selectedReasonIds = if (resetReasons) emptySet() else uiState.selectedReasonIds
            )
        )

        savedStateHandle["rating"] = rating
        // This is read after the push, so when the reasons were cleared the empty list is what
        // gets saved.
        savedStateHandle["reasons"] = uiState.selectedReasonIds.toList()
    }

    private fun shouldClearReasons(oldRating: Int, newRating: Int): Boolean {
        // find returns the first block whose ratings contain the value, so with overlapping ranges
        // the earlier block wins. A rating in no block gives null, and two nulls compare equal, so
        // the reasons are kept.
        val oldBlock = uiState.reasonsBlocks.find { oldRating in it.ratings }
        val newBlock = uiState.reasonsBlocks.find { newRating in it.ratings }
        return oldBlock?.id != newBlock?.id
    }

    fun onReasonToggled(reasonId: String) {
        // Toggling works on a Set, so the same id can never be selected twice.
        val newReasons = if (reasonId in uiState.selectedReasonIds) {
            uiState.selectedReasonIds - reasonId
        } else {
            uiState.selectedReasonIds + reasonId
        }

        push(uiState.copy(selectedReasonIds = newReasons))
        savedStateHandle["reasons"] = uiState.selectedReasonIds.toList()
    }

    fun onCommentChanged(comment: String) {
        push(uiState.copy(comment = comment))
        savedStateHandle["comment"] = comment
    }

    fun submitReview() {
        // When the state says it cannot submit, the call returns without launching anything or
        // changing state.
        if (!uiState.canSubmit) return

        viewModelScope.launch {
            push(uiState.copy(error = null, isSubmitting = true))

            val submission = ReviewSubmission(
                advertId = advertId,
                leadId = leadId,
                occurred = DealOccurred.COMPLETED,
                rating = uiState.selectedRating,
                reasons = uiState.selectedReasonIds.toList(),
                comment = uiState.comment.ifBlank { null }
            )

            when (val result = submitReviewUseCase(submission)) {
                is Result.Success -> {
                    push(uiState.copy(isSubmitting = false))
                    // Analytics run only after a successful submit. Only numeric reason ids are
                    // reported: ["3","x","7"] gives [3,7], and ["x"] gives null. textLength counts
                    // the raw comment, whitespace included.
                    analytics.trackReviewRatingSelected(
                        advertId = advertId,
                        leadId = leadId,
                        channel = channel,
                        starsCount = uiState.selectedRating,
                        hasText = uiState.comment.isNotBlank(),
                        tagIds = uiState.selectedReasonIds.mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() },
                        textLength = uiState.comment.length
                    )

                    navManager.navigate(NavRatingEvent.NavigateToSuccess)
                }
                is Result.Loading -> Unit
                is Result.Error -> {
                    push(
                        uiState.copy(
                            isSubmitting = false,
                            error = getErrorMessage(result.exception)
                        )
                    )
                }
            }
        }
    }

    /**
     * Analytics and navigation happen first; the declined submission is sent afterwards.
     */
    fun onBackClicked() {
        analytics.trackReviewRatingSkipped(
            advertId = advertId,
            leadId = leadId,
            channel = channel
        )

        navManager.navigate(NavRatingEvent.NavigateBack)

        // Submit the declined review; NonCancellable so it still runs after the screen is closed
        viewModelScope.launch(NonCancellable) {
            // Unlike submitReview, the comment is sent exactly as typed, blank included, along
            // with whatever rating and reasons are current.
            val submission = ReviewSubmission(
                advertId = advertId,
                leadId = leadId,
                occurred = DealOccurred.DECLINED,
                rating = uiState.selectedRating,
                reasons = uiState.selectedReasonIds.toList(),
                comment = uiState.comment
            )
            // The result is ignored, so a failure here changes no state and shows no error.
            submitReviewUseCase(submission)
        }
    }

    private fun restoreState() {
        // Missing keys fall back to 0, an empty set and an empty string, which the check below
        // treats as nothing saved.
        val savedRating = savedStateHandle.get<Int>("rating") ?: 0
        val savedReasons = savedStateHandle.get<List<String>>("reasons")?.toSet() ?: emptySet()
        val savedComment = savedStateHandle.get<String>("comment") ?: ""

        // If any one value was saved, all three fields are overwritten. For example, a saved
        // comment alone still sets selectedRating to 0.
        if (savedRating > 0 || savedReasons.isNotEmpty() || savedComment.isNotBlank()) {
            push(
                uiState.copy(
                    selectedRating = savedRating,
                    selectedReasonIds = savedReasons,
                    comment = savedComment
                )
            )
        }
    }

    private fun getErrorMessage(exception: Throwable): String {
        return when {
            // Checks run in order on substrings of the message. A message containing both "404"
            // and "network" therefore yields not-found, and a null message falls through to the
            // general error.
            exception.message?.contains("404") == true -> resourcesProvider.getString(R.string.error_not_found)
            exception.message?.contains("401") == true -> resourcesProvider.getString(R.string.error_unauthorized)
            exception.message?.contains("409") == true -> resourcesProvider.getString(R.string.error_already_reviewed)
            exception.message?.contains("network", ignoreCase = true) == true -> resourcesProvider.getString(R.string.error_network)
            else -> resourcesProvider.getString(R.string.error_general)
        }
    }

    fun handleEvent(event: RatingEvent) {
        when (event) {
            // Every event maps one-to-one onto the public handler of the same purpose, so calling
            // that handler directly has the same effect.
            RatingEvent.BackEvent -> {
                onBackClicked()
            }
            is RatingEvent.CommentChangedEvent -> {
                onCommentChanged(event.comment)
            }
            is RatingEvent.RatingSelectedEvent -> {
                onRatingSelected(event.rating)
            }
            is RatingEvent.ReasonToggledEvent -> {
                onReasonToggled(event.reasonId)
            }
            RatingEvent.SubmitReviewEvent -> {
                submitReview()
            }
        }
    }

    companion object

    /**
     * Builds a view model for one advert, lead and channel; the other constructor arguments are
     * left to the implementation.
     */
    interface Factory {
        fun create(
            advertId: Int,
            leadId: Int,
            channel: String
        ): RatingViewModel
    }
}
