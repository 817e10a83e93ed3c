/*
 * Shows a modal bottom sheet where the user picks one claim reason from a list, writes a comment
 * and submits both. ClaimBottomSheetPage forwards to ClaimBottomSheet, which holds the selected
 * claim and the comment text, decides whether submitting is allowed, and blocks closing the sheet
 * while isLoading is true. ClaimBottomSheetContent and ClaimReasonItem hold no state: they draw
 * the values passed in and report taps and typing back through callbacks. onSubmit receives the
 * selected Claim and the comment with surrounding whitespace trimmed.
 */
package com.syverix.advertdetails.ui.screen.claim

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.report_btn_submit
import com.syverix.advertdetails.ui.resources.report_description
import com.syverix.advertdetails.ui.resources.report_title
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/**
 * Passes every argument unchanged to ClaimBottomSheet and adds no state or layout of its own.
 */
@Composable
public fun ClaimBottomSheetPage(
    claims: List<Claim>,
    isLoading: Boolean,
    onSubmit: (Claim, String) -> Unit,
    onDismiss: () -> Unit,
) {
    ClaimBottomSheet(
        claims = claims,
        isLoading = isLoading,
        onSubmit = onSubmit,
        onDismiss = onDismiss,
    )
}

@Composable
public fun ClaimBottomSheet(
    claims: List<Claim>,
    isLoading: Boolean,
    onSubmit: (Claim, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet always opens fully expanded, with no half-height stop.
    // While loading, the sheet refuses to move to hidden.
    val latestIsLoading = rememberUpdatedState(isLoading)
    // The confirmValueChange lambda is remembered once, so it would keep the isLoading of the
    // first composition; reading latestIsLoading gives it the current value instead. Example: with
    // isLoading true, a swipe towards Hidden gives true && false, so the change is rejected, while
    // a move to Expanded is still accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = remember { { value: SheetValue -> value != SheetValue.Hidden || !latestIsLoading.value } },
    )
    // Both values are held with remember, not rememberSaveable, so they return to null and empty
    // whenever this composable leaves composition.
    var selectedClaim by remember { mutableStateOf<Claim?>(null) }
    // The raw text is kept as typed; trimming happens only in the enabled check and at submit. For
    // example, two spaces, 19 letters and a space trim to 19 characters, so the button stays
    // disabled.
    var comment by remember { mutableStateOf("") }
    // A reason must be chosen and the trimmed comment must have at least 20 characters
    val isSubmitEnabled = selectedClaim != null && comment.trim().length >= 20 && !isLoading

    // The sheet state blocks swipes to hidden during loading; this check also ignores back presses
    // and taps outside the sheet while isLoading is true.
    ModalBottomSheet(
        onDismissRequest = { if (!isLoading) onDismiss() },
        sheetState = sheetState,
        shape = RoundedCornerShape(Dimens.size4x, Dimens.size4x, 0.dp, 0.dp),
        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
        tonalElevation = Dimens.size4x,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // Submit reads the latest selection and sends nothing if none is chosen; the comment is
        // trimmed again here, so leading and trailing whitespace never reaches onSubmit.
        ClaimBottomSheetContent(
            claims = claims,
            selectedClaim = selectedClaim,
            comment = comment,
            isLoading = isLoading,
            isSubmitEnabled = isSubmitEnabled,
            onClaimSelected = { selectedClaim = it },
            onCommentChanged = { comment = it },
            onSubmit = { selectedClaim?.let { onSubmit(it, comment.trim()) } },
        )
    }
}

/**
 * Lays out the title, the reason list, a hint, the comment field and the submit button from top to
 * bottom, using only the values and callbacks it is given.
 */
@Composable
private fun ClaimBottomSheetContent(
    claims: List<Claim>,
    selectedClaim: Claim?,
    comment: String,
    isLoading: Boolean,
    isSubmitEnabled: Boolean,
    onClaimSelected: (Claim) -> Unit,
    onCommentChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x),
    ) {
        Text(
            text = stringResource(Res.string.report_title),
            modifier = Modifier.padding(bottom = Dimens.size2x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )
        // weight(1f) gives the list whatever height the column has left after its other children,
        // and the list scrolls when the reasons do not fit.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Slugs must be unique within claims, because LazyColumn rejects duplicate keys;
            // selection is also matched by slug, not by object equality.
            items(claims, key = { it.slug }) { claim ->
                ClaimReasonItem(
                    claim = claim,
                    isSelected = selectedClaim?.slug == claim.slug,
                    onClick = { onClaimSelected(claim) },
                )
            }
        }
        Spacer(Modifier.height(Dimens.size2x))
        Text(
            text = stringResource(Res.string.report_description),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )
        Spacer(Modifier.height(Dimens.size2x))
        // The field has a fixed 80.dp height and at most five visible lines, and there is no limit
        // on the length of the input.
        OutlinedTextField(
            value = comment,
            onValueChange = onCommentChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            textStyle = MaterialTheme.appTypography.body2,
            placeholder = { Text(text = stringResource(Res.string.report_description)) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLines = 5,
        )
        Spacer(Modifier.height(Dimens.size6x))
        // enabled is already false while loading, since isSubmitEnabled includes !isLoading;
        // isLoading controls only how the button looks.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size8x),
            text = stringResource(Res.string.report_btn_submit),
            enabled = isSubmitEnabled,
            isLoading = isLoading,
            onClick = onSubmit,
        )
    }
}

/**
 * The row and the radio button share one onClick, so tapping either the label or the button
 * selects the claim; tapping the selected reason again keeps it selected.
 */
@Composable
private fun ClaimReasonItem(
    claim: Claim,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        Spacer(Modifier.width(8.dp))
        Text(
            text = claim.reason,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1
        )

    }
}
