/*
 * Shows the review screen for a rated advert: the user picks a star rating, toggles reason chips,
 * writes a comment and submits. The entry composable collects the view model's UI state and hands
 * it, together with the view model's event handler, to a stateless overload. That overload draws
 * the scaffold, snackbar, back handling and submit button, and chooses between a loading spinner,
 * the content column and a fallback message. Every user action becomes a RatingEvent sent through
 * the single onEvent callback. The screen keeps no input state of its own, so stars, chips and
 * comment only change after the view model emits a new state.
 */
package com.syverix.advert.review.presentation.screen.rating

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.syverix.advert.review.R
import com.syverix.advert.review.presentation.component.AdvertCardCompact
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.advert.review.presentation.component.CommentSection
import com.syverix.advert.review.presentation.component.RatingStars
import com.syverix.advert.review.presentation.component.ReasonChipsGroup
import com.syverix.advert.review.presentation.screen.rating.RatingEvent.BackEvent
import com.syverix.advert.review.presentation.screen.rating.RatingEvent.CommentChangedEvent
import com.syverix.advert.review.presentation.screen.rating.RatingEvent.RatingSelectedEvent
import com.syverix.advert.review.presentation.screen.rating.RatingEvent.ReasonToggledEvent
import com.syverix.advert.review.presentation.screen.rating.RatingEvent.SubmitReviewEvent
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

/**
 * Resolves the view model through Hilt by default, so callers can pass their own RatingViewModel,
 * for example in tests.
 */
@Composable
fun RatingScreen(
    model: RatingViewModel = hiltViewModel(),
) {
    // Recomposes this function each time the view model's state flow emits a new RatingState.
    val state by model.provideUIState().collectAsState()
    // Resolves to the overload taking state and onEvent, keeping the drawn UI independent of the
    // view model so it can be previewed or tested with a fixed RatingState.
    RatingScreen(
        state = state,
        onEvent = model::handleEvent
    )
}

/**
 * Lays out the rating, reasons and comment blocks from state, reporting edits through three
 * separate callbacks that the caller wraps into RatingEvents.
 */
@Composable
private fun RatingContent(
    state: RatingState,
    onRatingSelected: (Int) -> Unit,
    onReasonToggled: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    // The whole column scrolls because the comment field and chip group can together be taller
    // than the space between the top and bottom bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The caller only composes this content when ratingBlock is non-null, so this null check
        // only matters if RatingContent is reused elsewhere.
        state.ratingBlock?.let { ratingBlock ->
            // --- Rating block ---
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = Dimens.size4x,
                            bottomEnd = Dimens.size4x
                        )
                    )
                    .padding(horizontal = Dimens.size4x)
                    .padding(vertical = Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tag lets UI tests find the title without depending on its text.
                Text(
                    text = ratingBlock.title,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("rating_title"),
                    textAlign = TextAlign.Center
                )

                Text(
                    text = ratingBlock.subtitle,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary,
                    modifier = Modifier.padding(bottom = 24.dp),
                    textAlign = TextAlign.Center
                )

                // The stars show state.selectedRating rather than a local value, so a tap appears
                // only after the handler of RatingSelectedEvent updates the state.
                RatingStars(
                    rating = state.selectedRating,
                    onRatingChanged = onRatingSelected,
                    modifier = Modifier.testTag("rating_stars")
                )
            }
        }
        // This spacer is drawn even when the reasons block is null, so the gap stays under the
        // rating block either way.
        Spacer(modifier = Modifier.height(Dimens.size2x))
        // --- Reasons block ---
        state.activeReasonsBlock?.let { reasonsBlock ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(Dimens.size4x)
                    )
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
                    .padding(horizontal = Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and subtitle come from state and are not string resources, so their
                // text depends on whatever builds the RatingState.
                Text(
                    text = reasonsBlock.title,
                    style = MaterialTheme.appTypography.h4.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
                Spacer(modifier = Modifier.height(Dimens.size1x))
                Text(
                    text = reasonsBlock.subtitle,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary
                )
                Spacer(modifier = Modifier.height(Dimens.size3x))
                // Selection is driven by state.selectedReasonIds, and the callback only reports
                // the toggled id, so adding or removing it from the set is up to the event
                // handler.
                ReasonChipsGroup(
                    reasons = reasonsBlock.options,
                    selectedReasonIds = state.selectedReasonIds,
                    onReasonToggle = onReasonToggled
                )
            }
        }

        // Like the spacer above, this one is unconditional, so a missing reasons block still
        // leaves two gaps in a row.
        Spacer(modifier = Modifier.height(Dimens.size2x))
        // --- Comment block ---
        state.commentBlock?.let { commentBlock ->
            CommentSection(
                title = commentBlock.title,
                subtitle = commentBlock.subtitle,
                value = state.comment,
                onValueChange = onCommentChanged,
                placeholder = commentBlock.placeholder,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(Dimens.size4x)
                    )
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
            )
        }
        // Bottom space so the last block is not flush against the scaffold's bottom bar while
        // scrolling.
        Spacer(modifier = Modifier.height(24.dp))
    }
}


/**
 * Stateless screen; all changes flow out through onEvent, and all data comes from the given state.
 */
@Composable
fun RatingScreen(
    state: RatingState,
    onEvent: (RatingEvent) -> Unit,
) {
    // Remembered so the same snackbar host survives recompositions and a snackbar on display is
    // not lost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Intercepts the system back gesture so the view model decides what back does; the top bar's
    // button sends the same BackEvent.
    BackHandler {
        onEvent(BackEvent)
    }

    // Keyed on the error value, so a new error cancels a snackbar still on display and shows the
    // new one; the same error string emitted again does not restart the effect, and a null error
    // shows nothing.
    LaunchedEffect(state.error) {
        state.error?.let { snackbarHostState.showSnackbar(it) }
    }

    // The advert card in the top bar is only present when state.advert is non-null, in which case
    // the top bar slot stays empty.
    Scaffold(
        topBar = {
            state.advert?.let { advert ->
                AdvertCardCompact(
                    advert = advert,
                    showButton = true,
                    onClick = { onEvent(BackEvent) },
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .statusBarsPadding()
                )
            }
        },

        bottomBar = {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .background(MaterialTheme.colorScheme.surfacePrimary)
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        end = Dimens.size4x,
                        top = Dimens.size4x,
                        bottom = Dimens.size8x
                    )
            ) {
                // Submission is gated only by state.canSubmit; the button does not check the
                // rating or the reasons itself.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.action_submit_review),
                    enabled = state.canSubmit,
                    onClick = { onEvent(SubmitReviewEvent) },
                )
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }

    ) { padding ->

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .padding(padding)
                .testTag("rating_screen")
        ) {
            // The branch order matters: loading wins over everything, then content needs
            // ratingBlock, and any other state falls to the message below.
            if (state.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("rating_loading"),
                    contentAlignment = Alignment.Center
                ) { CircularProgressIndicator() }

            } else if (state.ratingBlock != null) {
                // Each lambda wraps the raw value in its event type, so RatingContent never sees
                // RatingEvent.
                RatingContent(
                    state = state,
                    onRatingSelected = { onEvent(RatingSelectedEvent(it)) },
                    onReasonToggled = { onEvent(ReasonToggledEvent(it)) },
                    onCommentChanged = { onEvent(CommentChangedEvent(it)) }
                )
            } else {
                // Reached when not loading and ratingBlock is null, with or without an error set.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // An error is shown both here and in the snackbar; with no error, the generic
                    // load-failure string is used, for example after a load that returned no
                    // rating block.
                    Text(
                        text = state.error ?: stringResource(id = R.string.error_failed_to_load),
                        color = Color(0xFF757575),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
            }
        }
    }
}
