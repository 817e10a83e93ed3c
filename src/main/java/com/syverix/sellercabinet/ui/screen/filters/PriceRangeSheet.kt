/*
 * Shows a modal bottom sheet where the user types a lower and an upper price bound as text, then
 * applies or resets them. PriceRangeSheetPage owns the two field strings and the sheet state.
 * PriceRangeBottomSheet wraps the sheet around PriceRangeSheetContent, which only draws the fields
 * and passes events back up. Edits stay local until apply reports both strings to the caller,
 * after which the sheet animates closed and onDismiss runs.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icUndo16
import com.syverix.palette.accentGraphite
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import kotlinx.coroutines.launch

/**
 * Entry point for the sheet. onApply gets the raw typed strings exactly as they are, and a null
 * bound in params shows as an empty field. onDismiss runs only after the hide animation has
 * finished.
 */
@Composable
fun PriceRangeSheetPage(
    params: PriceRangeSheetParams,
    onApply: (from: String, to: String) -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet opens fully expanded with no half-open stop, so hide() goes straight from expanded
    // to hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // hide() suspends while the animation runs, so both close paths launch it in this scope. If
    // the composable leaves composition first, the coroutine is cancelled and onDismiss is not
    // called.
    val scope = rememberCoroutineScope()

    // remember keeps the user's typing across recompositions. It reads params only on first
    // composition, so the effect below handles later changes.
    var fromValue by remember { mutableStateOf(params.priceFrom ?: "") }
    var toValue by remember { mutableStateOf(params.priceTo ?: "") }

    // Restarts whenever either incoming bound changes and overwrites the local text, discarding
    // unapplied edits. On first composition it assigns the same values already seeded above.
    LaunchedEffect(params.priceFrom, params.priceTo) {
        fromValue = params.priceFrom ?: ""
        toValue = params.priceTo ?: ""
    }

    // Reset only clears the local fields. The caller sees nothing until apply, so reset followed
    // by dismiss leaves the caller's range unchanged.
    PriceRangeBottomSheet(
        state = sheetState,
        title = params.title,
        currencySymbol = params.currencySymbol,
        fromPlaceholder = params.fromPlaceholder,
        toPlaceholder = params.toPlaceholder,
        resetText = params.resetText,
        applyText = params.applyText,
        priceFrom = fromValue,
        priceTo = toValue,
        onFromChange = { fromValue = it },
        onToChange = { toValue = it },
        onFromClear = { fromValue = "" },
        onToClear = { toValue = "" },
        onResetClick = {
            fromValue = ""
            toValue = ""
        },
        onApplyClick = {
            onApply(fromValue, toValue)
            scope.launch {
                // onApply has already run synchronously above, so the caller has the values before
                // the sheet starts hiding.
                sheetState.hide()
                onDismiss()
            }
        },
        onDismiss = {
            scope.launch {
                // The same hide-then-notify order as apply, without reporting any values.
                sheetState.hide()
                onDismiss()
            }
        }
    )
}

/**
 * Stateless: it renders the given strings and forwards every user action to the lambdas it
 * receives.
 */
@Composable
private fun PriceRangeSheetContent(
    title: String,
    currencySymbol: String,
    fromPlaceholder: String,
    toPlaceholder: String,
    resetText: String,
    applyText: String,
    priceFrom: String,
    priceTo: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    onFromClear: () -> Unit,
    onToClear: () -> Unit,
    onResetClick: () -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.size4x, bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the reset control to the far edge, opposite the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .padding(vertical = Dimens.size1x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency is appended only when present. For example, title "Price" with symbol
            // "$" shows "Price, $", and an empty symbol shows just "Price".
            Text(
                text = if (currencySymbol.isNotEmpty()) "$title, $currencySymbol" else title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.appTypography.h3
            )
            // Both the icon and the label sit inside one clickable row, so a tap on either
            // triggers reset.
            Row(
                modifier = Modifier
                    .clickable(onClick = onResetClick)
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null because the reset label next to the icon already
                // names the action.
                Icon(
                    imageVector = ArrowsAndActions16.icUndo16,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size4x),
                    tint = MaterialTheme.colorScheme.textSecondary
                )
                Text(
                    text = resetText,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }

        Spacer(Modifier.height(Dimens.size3x))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top
        ) {
            // Both fields use weight(1f), so they split the row width equally after the 2x gap.
            // The text they produce is passed upward unchanged.
            AppNumberTextField(
                modifier = Modifier.weight(1f),
                value = priceFrom,
                onValueChange = onFromChange,
                placeholder = fromPlaceholder,
                keyboardType = KeyboardType.Number,
                singleLine = true,
                showClearIcon = true
            )
            AppNumberTextField(
                modifier = Modifier.weight(1f),
                value = priceTo,
                onValueChange = onToChange,
                placeholder = toPlaceholder,
                keyboardType = KeyboardType.Number,
                singleLine = true,
                showClearIcon = true
            )
        }

        Spacer(Modifier.height(Dimens.size6x))

        // Apply does not depend on field contents, so it can be pressed with either field empty or
        // both empty.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
            text = applyText,
            containerColor = MaterialTheme.colorScheme.accentGraphite,
            onClick = onApplyClick
        )
    }
}

/**
 * A thin wrapper that binds the sheet state and the dismiss callback to AppModalBottomSheet and
 * passes every other argument to the content.
 */
@Composable
private fun PriceRangeBottomSheet(
    state: SheetState,
    title: String,
    currencySymbol: String,
    fromPlaceholder: String,
    toPlaceholder: String,
    resetText: String,
    applyText: String,
    priceFrom: String,
    priceTo: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    onFromClear: () -> Unit,
    onToClear: () -> Unit,
    onResetClick: () -> Unit,
    onApplyClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismissRequest goes to the page's hide-then-dismiss path, so a dismissal raised by the
    // sheet itself also reports no values.
    AppModalBottomSheet(
        sheetState = state,
        onDismissRequest = onDismiss
    ) {
        PriceRangeSheetContent(
            title = title,
            currencySymbol = currencySymbol,
            fromPlaceholder = fromPlaceholder,
            toPlaceholder = toPlaceholder,
            resetText = resetText,
            applyText = applyText,
            priceFrom = priceFrom,
            priceTo = priceTo,
            onFromChange = onFromChange,
            onToChange = onToChange,
            onFromClear = onFromClear,
            onToClear = onToClear,
            onResetClick = onResetClick,
            onApplyClick = onApplyClick
        )
    }
}
