/*
 * Shows a deal offer as a modal dialog whose content comes from a view-model state, and sends
 * every user action back as a DealDialogEvent. The public composable collects the view model's UI
 * state and hands it, with the view model's event handler, to the internal overload. That overload
 * owns the snackbar host and the dialog frame. The private content function shows either a spinner
 * while loading or the title, optional subtitle, advert card and up to two action buttons.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.advert.review.presentation.component.AdvertCardFull
import com.syverix.palette.textPrimary
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

@Composable
fun DealDialogScreen(
    model: DealDialogViewModel = hiltViewModel(),
) {
    // The view model's state is read as Compose state, so each new value recomposes the dialog.
    val state by model.provideUIState().collectAsState()
    // The handler is passed as a method reference, so the internal overload never sees the view
    // model and can be driven by a plain state and lambda.
    DealDialogScreen(state, model::handleEvent)
}

@Composable
internal fun DealDialogScreen(
    state: DealDialogState,
    onEvent: (DealDialogEvent) -> Unit,
) {
    // remember keeps one host across recompositions, so a snackbar on screen survives state
    // changes.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the error, the effect restarts only when the message changes. The same message
    // twice in a row is shown once, and null shows nothing. A new error cancels the pending
    // showSnackbar call of the previous one.
    LaunchedEffect(state.error) {
        state.error?.let { snackbarHostState.showSnackbar(it) }
    }

    // Back press, an outside tap and the close button all send the same Dismiss event. Whether the
    // dialog goes away depends on how the caller handles that event.
    Dialog(
        onDismissRequest = { onEvent(DealDialogEvent.Dismiss) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // With the platform default width turned off, this box sets the width itself, at 90% of
        // the available width.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(24.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Positive and negative events are built new on each click, while Dismiss is one
            // shared object.
            DealDialogContent(
                state = state,
                onPositive = {
                    onEvent(DealDialogEvent.PositiveEvent())
                },
                onNegative = {
                    onEvent(DealDialogEvent.NegativeEvent())
                },
                onDismiss = {
                    onEvent(DealDialogEvent.Dismiss)
                },
            )

            // The host comes after the content in the Box, so it draws on top of it, pinned to the
            // bottom edge.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun DealDialogContent(
    state: DealDialogState,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This Box and the Column below are both emitted into the caller's Box, which stacks them. The
    // close button therefore overlaps the top-right of the Column instead of pushing it down.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The button is disabled while loading. Back press and outside tap are not blocked by this
        // flag.
        FilledIconButton(
            onClick = onDismiss,
            modifier = Modifier.testTag("deal_dialog_close_button"),
            enabled = !state.isLoading,
            content = closeIconContent,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size6x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading takes precedence, so the deal content stays hidden even if dealDialog is already
        // set.
        if (state.isLoading) {
            // A fixed 200 dp height keeps the dialog from shrinking to nothing while the spinner
            // shows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .testTag("deal_dialog_loading"),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // When not loading and dealDialog is null, the Column stays empty and only the close
            // button is visible.
            state.dealDialog?.let { dealDialog ->
                Text(
                    text = dealDialog.dialog.title,
                    // Its end stays clear of the close button, which is 48 dp wide at the dialog's edge.
                    modifier = Modifier.testTag("deal_dialog_title").padding(end = 32.dp),
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Subtitle
                if (dealDialog.dialog.subtitle != null) {
                    Text(
                        text = dealDialog.dialog.subtitle,
                        color = Color(0xFF6F7480),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(
                    modifier = Modifier.height(Dimens.size6x),
                )

                AdvertCardFull(dealDialog.advert)

                Spacer(
                    modifier = Modifier.height(Dimens.size6x),
                )

                // Action Buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Yes button
                    if (dealDialog.dialog.ctaYes != null) {
                        // Each button has weight 1. With both present they split the row equally,
                        // less the spacer. With only one, it fills the whole row.
                        ActionButton(
                            text = dealDialog.dialog.ctaYes,
                            onClick = onPositive,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("deal_dialog_yes_button"),
                        )
                    }

                    // Space between buttons
                    if (dealDialog.dialog.ctaNo != null && dealDialog.dialog.ctaYes != null) {
                        // The gap is added only when both buttons exist, so a lone button gets no
                        // stray margin.
                        Spacer(modifier = Modifier.width(Dimens.size3x))
                    }

                    // No button
                    if (dealDialog.dialog.ctaNo != null) {
                        // The No label triggers onNegative, which the caller maps to
                        // NegativeEvent.
                        ActionButton(
                            text = dealDialog.dialog.ctaNo,
                            onClick = onNegative,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("deal_dialog_no_button"),
                        )
                    }
                }
            }
        }
    }
}
