/*
 * Renders a review step where the user picks reasons for a negative rating and may add a comment
 * about an advert. The first overload reads the view model's `StateFlow` through
 * `provideUIState()` and sends each user action to `handleEvent`. The second overload only draws a
 * `NegativeReasonState` and turns taps, typing and back presses into `NegativeReasonEvent` values.
 * The body shows one of three states: a spinner, the reasons and comment cards, or an error
 * message.
 */
package com.syverix.advert.review.presentation.screen.negativereason

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.advert.review.presentation.component.AdvertCardCompact
import com.syverix.advert.review.presentation.component.CommentSection
import com.syverix.advert.review.presentation.component.ReasonChipsGroup
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

@Composable
fun NegativeReasonScreen(
    model: NegativeReasonViewModel = hiltViewModel()
) {
    // `collectAsState()` with no initial value needs a `StateFlow`, so the first frame already has
    // the current state, and every emission recomposes the screen.
    val state by model.provideUIState().collectAsState()

    // The overload below does not touch the view model, so it can be given any state and any event
    // sink.
    NegativeReasonScreen(
        state = state,
        onEvent = { model.handleEvent(it) },
    )
}

@Composable
fun NegativeReasonScreen(state: NegativeReasonState, onEvent: (NegativeReasonEvent) -> Unit) {
    // `remember` keeps one host across recompositions. A new host on every frame would lose a
    // snackbar that is still showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // The system back press is caught and sent as an event, so this screen never pops itself. What
    // back does depends on how `BackEvent` is handled.
    BackHandler { onEvent(NegativeReasonEvent.BackEvent) }

    // The effect is keyed on `error`, so it restarts only when the message changes. The same text
    // twice in a row shows once. A new value cancels the snackbar still waiting, and null restarts
    // the effect without showing anything.
    LaunchedEffect(state.error) {
        // A local copy lets the null check smart-cast. The property on `state` cannot be
        // smart-cast directly.
        val error = state.error
        if (error != null) {
            snackbarHostState.showSnackbar(error)
        }
    }

    Scaffold(
        topBar = {
            state.advert?.let {
                // When `advert` is null the top bar is empty. Otherwise a tap on the card sends
                // `BackEvent`, the same as the system back press.
                AdvertCardCompact(
                    advert = it,
                    showButton = true,
                    onClick = { onEvent(NegativeReasonEvent.BackEvent) },
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .statusBarsPadding()
                )
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .background(MaterialTheme.colorScheme.surfacePrimary)
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size8x
                    )
            ) {
                // The screen does not decide whether the button is enabled; it only mirrors
                // `canSubmit`.
                ActionButton(
                    text = stringResource(id = R.string.action_submit_review),
                    enabled = state.canSubmit,
                    onClick = { onEvent(NegativeReasonEvent.SubmitReviewEvent) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.backgroundSecondary)
                    .padding(paddingValues)
                    .testTag("negative_reason_screen")
            ) {
                // Order matters here. `isLoading` is checked first, so a state with `isLoading =
                // true` and a non-null `reasonsBlock` still shows only the spinner.
                when {
                    state.isLoading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    state.reasonsBlock != null -> {
                        NegativeReasonContent(
                            state = state,
                            onReasonToggle = { onEvent(NegativeReasonEvent.ReasonToggledEvent(it)) },
                            onCommentChange = { onEvent(NegativeReasonEvent.CommentChangedEvent(it)) }
                        )
                    }
                    else -> {
                        // This branch is reached when loading has ended and `reasonsBlock` is
                        // null. A non-null `error` appears here and in the snackbar at the same
                        // time; otherwise a generic string is shown.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = state.error ?: stringResource(R.string.error_failed_to_load),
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
    )
}

/**
 * Draws a scrolling column with up to two rounded cards, reasons and comment, separated by
 * spacers. Both callbacks go straight through to the caller, and no selection or text is held
 * locally.
 */
@Composable
private fun NegativeReasonContent(
    state: NegativeReasonState,
    onReasonToggle: (String) -> Unit,
    onCommentChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Dimens.size2x))

        // The null check is repeated inside because the reasons card and the comment card are each
        // shown on their own, and the local value allows the smart cast.
        val reasonsBlock = state.reasonsBlock
        if (reasonsBlock != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(Dimens.size4x))
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
                    .padding(horizontal = Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = reasonsBlock.title,
                    style = MaterialTheme.appTypography.h4.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier.testTag("negative_reason_title")
                )
                Spacer(modifier = Modifier.height(Dimens.size1x))
                Text(
                    text = reasonsBlock.subtitle,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary
                )
                Spacer(modifier = Modifier.height(Dimens.size3x))
                // Which chips are selected comes only from `selectedReasonIds`. A toggle sends the
                // reason id upward, and the chip changes only after new state arrives.
                ReasonChipsGroup(
                    reasons = reasonsBlock.options,
                    selectedReasonIds = state.selectedReasonIds,
                    onReasonToggle = onReasonToggle
                )
            }
        }

        // This spacer is kept even when `commentBlock` is null, leaving a gap under the reasons
        // card.
        Spacer(modifier = Modifier.height(Dimens.size2x))

        val commentBlock = state.commentBlock
        if (commentBlock != null) {
            // `value` is read from `state.comment`, so each keystroke goes through
            // `CommentChangedEvent` and returns in new state. If the state does not change, the
            // typed text does not appear.
            CommentSection(
                title = commentBlock.title,
                subtitle = commentBlock.subtitle,
                value = state.comment,
                onValueChange = onCommentChange,
                placeholder = commentBlock.placeholder,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(Dimens.size4x))
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
            )
        }

        // A fixed bottom gap so the last card does not sit right against the bottom bar when
        // scrolled to the end.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
