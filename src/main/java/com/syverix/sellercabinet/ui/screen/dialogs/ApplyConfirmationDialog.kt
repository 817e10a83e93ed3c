/*
 * Renders a modal bottom sheet that either asks the user to confirm applying a package or, after a
 * failure, offers a retry. ApplyPackageSheet picks one of two private content bodies from
 * state.mode and passes the same apply and cancel callbacks to both, so the error screen's retry
 * button calls the same onApplyClick as the confirm button. All visible strings come from
 * ApplyPackageTexts, with confirmation templates filled from the state. state.isLoading drives the
 * primary button's spinner and disables both buttons. Dismissing the sheet goes to onDismiss,
 * which is separate from onCancelClick.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.palette.AccentColors
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

/**
 * Public entry point: the caller owns the state and switches between modes by passing a new state;
 * this function only chooses what to draw and forwards the callbacks.
 */
@Composable
fun ApplyPackageSheet(
    state: ApplyPackageSheetState,
    texts: ApplyPackageTexts = ApplyPackageTexts(),
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        // Only the Confirmation branch receives the state, because the error content shows only
        // texts and needs no package details.
        when (state.mode) {
            ApplyPackageMode.Confirmation -> ConfirmationContent(
                state = state,
                texts = texts,
                isLoading = state.isLoading,
                onApplyClick = onApplyClick,
                onCancelClick = onCancelClick,
            )

            ApplyPackageMode.Error -> ErrorContent(
                texts = texts,
                isLoading = state.isLoading,
                onApplyClick = onApplyClick,
                onCancelClick = onCancelClick,
            )
        }
    }
}

@Composable
private fun ConfirmationContent(
    state: ApplyPackageSheetState,
    texts: ApplyPackageTexts,
    isLoading: Boolean,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholders are replaced one after another: the template "Apply {service_label} to {n}
        // items?" with packageName "Boost" and count 3 becomes "Apply Boost to 3 items?". Because
        // "{n}" is replaced second, any "{n}" inside packageName would also be substituted. A
        // placeholder that is missing from the template leaves the text unchanged.
        Text(
            text = texts.confirmTitleTemplate
                .replace("{service_label}", state.packageName)
                .replace("{n}", state.count.toString()),
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
        )

        Spacer(Modifier.height(4.dp))

        // Only "{service_label}" is filled here, so a "{n}" in the subtitle would appear
        // literally.
        Text(
            text = texts.confirmSubtitle.replace("{service_label}", state.packageName),
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
        )

        Spacer(Modifier.height(12.dp))

        // The background is applied before the padding, so the tinted rounded area includes the
        // 16/12 dp inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AccentColors.decorBubbleAdmin, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            DetailRow(texts.packageLabel, state.packageName)
            DetailRow(texts.durationLabel, state.duration)
            Spacer(Modifier.height(4.dp))
            // The remaining-slots line is built inline rather than with DetailRow so it can use
            // bold body1 text instead of body2. state.remainingSlots is shown as a ready-made
            // string with no formatting.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = texts.remainingLabel,
                    style = MaterialTheme.appTypography.body1.bold,
                    color = textBlackApplied,
                )
                Text(
                    text = state.remainingSlots,
                    style = MaterialTheme.appTypography.body1.bold,
                    color = textBlackApplied,
                )
            }
        }

        Spacer(Modifier.height(24.dp))

        // Disabling the button while isLoading is true stops repeated taps from calling
        // onApplyClick again while the spinner is shown.
        PrimaryButton(
            isLoading = isLoading,
            onClick = onApplyClick,
            text = texts.buttonApply,
            modifier = Modifier.fillMaxWidth(),
            buttonSize = 48.dp,
            enabled = !isLoading,
        )

        Spacer(Modifier.height(8.dp))

        // Cancel is also disabled during loading, so this button cannot interrupt a pending apply.
        SecondaryButton(
            onClick = onCancelClick,
            text = texts.buttonCancel,
            modifier = Modifier.fillMaxWidth(),
            height = 48.dp,
            enabled = !isLoading,
        )
    }
}

/**
 * Label sits at the left and value at the right because of SpaceBetween; the fixed 24 dp height
 * keeps both detail rows the same size.
 */
@Composable
private fun DetailRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.appTypography.body2,
            color = textBlackApplied,
        )
        Text(
            text = value,
            style = MaterialTheme.appTypography.body2,
            color = textBlackApplied,
        )
    }
}

/**
 * Error layout is centred and shows no package data. Its primary button reuses the apply callback,
 * so retrying is the same action as the first attempt.
 */
@Composable
private fun ErrorContent(
    texts: ApplyPackageTexts,
    isLoading: Boolean,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and rely on the title and message that follow.
        Image(
            painter = painterResource(Res.drawable.ic_credit_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = texts.errorTitle,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = texts.errorMessage,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(24.dp))

        // Retry follows the same loading rules as the confirm button: it shows a spinner and is
        // disabled while the state reports loading.
        PrimaryButton(
            isLoading = isLoading,
            onClick = onApplyClick,
            text = texts.buttonRetry,
            modifier = Modifier.fillMaxWidth(),
            buttonSize = 48.dp,
            enabled = !isLoading,
        )

        Spacer(Modifier.height(8.dp))

        SecondaryButton(
            onClick = onCancelClick,
            text = texts.buttonCancel,
            modifier = Modifier.fillMaxWidth(),
            height = 48.dp,
            enabled = !isLoading,
        )
    }
}
