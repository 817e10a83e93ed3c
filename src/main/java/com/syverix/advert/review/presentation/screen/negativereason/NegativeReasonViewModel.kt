/*
 * Drives the screen where a user explains why a deal did not happen, by choosing reasons and an
 * optional comment. On creation it restores saved reasons and comment from the SavedStateHandle,
 * then loads the advert's review config to find which reason and comment blocks to show. UI events
 * go through handleEvent, which changes state with push and mirrors the reasons and comment into
 * the SavedStateHandle. Submitting sends a FAILED submission, then records analytics and navigates
 * to success. Going back records a skip, navigates back and sends a DECLINED submission. Failure
 * messages are turned into localized text by matching substrings.
 */
package com.syverix.advert.review.presentation.screen.negativereason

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
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * advertId, leadId and channel come from the caller through Factory; every other dependency is
 * injected. All three are attached to each submission and analytics call.
 */
class NegativeReasonViewModel @AssistedInject constructor(
    private val getReviewConfigUseCase: GetReviewConfigUseCase,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val analytics: ReviewAnalytics,
    private val resourcesProvider: ResourcesProvider,
    private val savedStateHandle: SavedStateHandle,
    override val uiStateM: UIStateManager<NegativeReasonState>,
    override val navManager: NavigationManager<NavNegativeReasonEvent>,
    @Assisted("advertId") val advertId: Int,
    @Assisted("leadId") val leadId: Int,
    @Assisted("channel") val channel: String,
) : ViewModel(),
    WithUIStateManger<NegativeReasonState>, WithNavigationManager<NavNegativeReasonEvent> {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("advertId") advertId: Int,
            @Assisted("leadId") leadId: Int,
            @Assisted("channel") channel: String,
        ): NegativeReasonViewModel
    }

    /**
     * restoreState runs first, so the restored reasons and comment are already in state when
     * loading begins; every later copy of uiState keeps them.
     */
    init {
        restoreState()
        loadReviewConfig(advertId)
    }

    /**
     * This is public and clears any earlier error, so it can also be called again to retry a
     * failed load.
     */
    fun loadReviewConfig(advertId: Int) {
        viewModelScope.launch {
            push(uiState.copy(isLoading = true, error = null))

            when (val result = getReviewConfigUseCase(advertId)) {
                is Result.Success -> {
                    val flow = result.data

                    // Only the first Reasons block and its first inner block are used, and any
                    // later ones are ignored. The value is null when the negative flow has no
                    // Reasons block or that block's list is empty.
                    val reasonsBlock = flow.negativeFlow
                        .filterIsInstance<FlowBlock.Reasons>()
                        .firstOrNull()
                        ?.blocks
                        ?.firstOrNull()
                    // The value is null when the negative flow holds no Comment block.
                    val commentBlock = flow.negativeFlow
                        .filterIsInstance<FlowBlock.Comment>()
                        .firstOrNull()?.block
                    // Because this copies the current state, the user's selected reasons and
                    // comment survive the config load.
                    push(
                        uiState.copy(
                            isLoading = false,
                            advert = flow.advert,
                            reasonsBlock = reasonsBlock,
                            commentBlock = commentBlock,
                            error = null,
                        ),
                    )
                }

                is Result.Loading -> Unit
                is Result.Error -> {
                    // If the use case returns Loading, the branch above does nothing and isLoading
                    // stays true; only Success and Error clear it.
                    push(
                        uiState.copy(
                            isLoading = false,
                            error = result.exception.getErrorMessage(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Each call flips one id. For example, toggling "2" turns {"1"} into {"1","2"}, and toggling
     * "1" then leaves {"2"}.
     */
    fun onReasonToggled(reasonId: String) {
        val selected = uiState.selectedReasonIds.toMutableSet()
        if (selected.contains(reasonId)) {
            selected.remove(reasonId)
        } else {
            selected.add(reasonId)
        }

        push(uiState.copy(selectedReasonIds = selected))

        // The ids are stored as a List, which is the type restoreState reads back before turning
        // it into a set.
        savedStateHandle["reasons"] = uiState.selectedReasonIds.toList()
    }

    fun onCommentChanged(comment: String) {
        push(uiState.copy(comment = comment))

        // The raw text is saved even when it is blank; restoreState treats a blank saved comment
        // as nothing to restore.
        savedStateHandle["comment"] = comment
    }

    fun submitReview() {
        // Returns silently when canSubmit is false, so no request is sent and no state changes.
        if (!uiState.canSubmit) return

        viewModelScope.launch {
            push(uiState.copy(isSubmitting = true, error = null))

            // A blank comment is sent as null, so "  " sends no comment. Rating is always null on
            // this screen.
            val submission = ReviewSubmission(
                advertId = advertId,
                leadId = leadId,
                occurred = DealOccurred.FAILED,
                rating = null,
                reasons = uiState.selectedReasonIds.toList(),
                comment = uiState.comment.takeIf { it.isNotBlank() },
            )

            when (val result = submitReviewUseCase(submission)) {
                is Result.Success -> {
                    // Reason ids that are not numeric are dropped from the analytics call, so "12"
                    // and "x" give [12]. hasText uses a blank check while textLength counts every
                    // character, so a comment of "  " reports hasText false with length 2.
                    push(uiState.copy(isSubmitting = false))

                    // Analytics: Track selected reasons
                    analytics.trackReviewTagsSelected(
                        advertId = advertId,
                        leadId = leadId,
                        channel = channel,
                        tagIds = uiState.selectedReasonIds
                            .mapNotNull { it.toIntOrNull() },
                        hasText = uiState.comment.isNotBlank(),
                        textLength = uiState.comment.length,
                    )

                    // Navigate to success screen
                    navManager.navigate(NavNegativeReasonEvent.NavigateToSuccess)
                }

                is Result.Loading -> Unit
                is Result.Error -> {
                    // The selected reasons and comment are kept, so the user can submit again
                    // after an error.
                    push(
                        uiState.copy(
                            isSubmitting = false,
                            error = result.exception.getErrorMessage(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * The order is analytics, then navigation, then a DECLINED submission carrying whatever
     * reasons and comment were entered so far.
     */
    fun onBackClicked() {
        analytics.trackReviewTagsSkipped(
            advertId = advertId,
            leadId = leadId,
            channel = channel,
        )

        navManager.navigate(NavNegativeReasonEvent.NavigateBack)

        // Submit the review as declined; NonCancellable keeps it running after the screen is left
        viewModelScope.launch(NonCancellable) {
            // The result is ignored, so a failed DECLINED submission updates no state and shows
            // nothing to the user.
            submitReviewUseCase(
                ReviewSubmission(
                    advertId = advertId,
                    leadId = leadId,
                    occurred = DealOccurred.DECLINED,
                    rating = null,
                    reasons = uiState.selectedReasonIds.toList(),
                    comment = uiState.comment.takeIf { it.isNotBlank() },
                ),
            )
        }
    }

    /**
     * Reads the "reasons" and "comment" keys written by onReasonToggled and onCommentChanged.
     */
    private fun restoreState() {
        // Restore selected reasons
        val savedReasons = savedStateHandle.get<List<String>>("reasons")?.toSet() ?: emptySet()

        val savedComment = savedStateHandle.get<String>("comment") ?: ""

        // State is pushed only when there is something to restore, so a fresh screen keeps its
        // initial state.
        if (savedReasons.isNotEmpty() || savedComment.isNotBlank()) {
            push(
                uiState.copy(
                    selectedReasonIds = savedReasons,
                    comment = savedComment,
                ),
            )
        }
    }

    /**
     * Branches are checked in order and the first match wins, so a message containing both "404"
     * and "network" maps to not found. A null message falls through to the general error.
     */
    private fun Throwable.getErrorMessage(): String {
        return when {
            message?.contains("404") == true ->
                resourcesProvider.getString(R.string.error_not_found)

            message?.contains("401") == true ->
                resourcesProvider.getString(
                    R.string.error_unauthorized,
                )

            message?.contains("409") == true ->
                resourcesProvider.getString(
                    R.string.error_already_reviewed,
                )

            // The match ignores case, so "Network unreachable" maps to the network error.
            message?.contains(
                "network",
                ignoreCase = true,
            ) == true ->
                resourcesProvider.getString(R.string.error_network)

            else -> resourcesProvider.getString(R.string.error_general)
        }
    }

    /**
     * This is the single entry point for UI events, and each event maps to exactly one handler.
     */
    fun handleEvent(event: NegativeReasonEvent) = when (event) {
        is NegativeReasonEvent.CommentChangedEvent -> onCommentChanged(event.comment)
        is NegativeReasonEvent.ReasonToggledEvent -> onReasonToggled(event.reasonId)
        NegativeReasonEvent.BackEvent -> onBackClicked()
        NegativeReasonEvent.SubmitReviewEvent -> submitReview()
    }

    companion object
}
