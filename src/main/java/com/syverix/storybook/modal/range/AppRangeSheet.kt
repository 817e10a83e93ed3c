/*
 * Shows a modal bottom sheet where the user edits a "from" and "to" pair of numeric strings, then
 * resets or applies them. AppRangeSheet keeps the edited strings as local Compose state, seeded
 * from AppRangeSheetState. It passes them, with change, reset and apply callbacks, to
 * AppRangeSheetContent, which only lays out the title row, two number fields and the apply button.
 * Edits stay local until apply hands both strings to onApply. When the caller passes new values in
 * state, the local copies are replaced.
 */
package com.syverix.storybook.modal.range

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
import com.syverix.icons._16.arrowsandactions.IcUndo16
import com.syverix.palette.accentGraphite
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import kotlinx.coroutines.launch

/**
 * The default sheetState skips the partially expanded stop, so the sheet opens straight to full
 * height. Callers that pass their own SheetState also control that behaviour.
 */
@Composable
fun AppRangeSheet(
    state: AppRangeSheetState,
    onApply: (String, String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // hide() is a suspend function, so the apply click needs a coroutine scope. This one is tied
    // to the composition and is cancelled when AppRangeSheet leaves it.
    val scope = rememberCoroutineScope()
    // remember evaluates its initial value only once, so later changes to state.fromValue would
    // not reach this draft without the LaunchedEffect below.
    var fromState by remember { mutableStateOf(state.fromValue) }
    var toState by remember { mutableStateOf(state.toValue) }

    // Keyed on both incoming values, so a change to either one overwrites both drafts, including
    // unapplied typing. For example, if the user typed "500" in the from field and the caller then
    // changes toValue from "10" to "20", the from field goes back to state.fromValue. The effect
    // runs after composition, so the old drafts can be drawn for one frame.
    LaunchedEffect(state.fromValue, state.toValue) {
        fromState = state.fromValue
        toState = state.toValue
    }

    AppModalBottomSheet(
        onDismissRequest = onClose,
        modifier = modifier,
        sheetState = sheetState
    ) {
        // onApply receives the raw field strings, which may be empty after Reset. Closing the
        // sheet any other way calls only onClose, never onApply.
        AppRangeSheetContent(
            state = state,
            fromValue = fromState,
            toValue = toState,
            onFromChange = { fromState = it },
            onToChange = { toState = it },
            onResetClick = {
                fromState = ""
                toState = ""
            },
            onApplyClick = {
                onApply(fromState, toState)
                scope.launch {
                    // hide() suspends until the sheet has animated out, so onClose runs after
                    // the animation ends. If the scope is cancelled first, onClose is not
                    // called.
                    sheetState.hide()
                    onClose()
                }
            }
        )
    }
}

/**
 * Stateless: every displayed value comes from parameters, and every interaction is forwarded to a
 * callback. What reset and apply actually do is decided entirely by the caller.
 */
@Composable
fun AppRangeSheetContent(
    state: AppRangeSheetState,
    fromValue: String,
    toValue: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    onResetClick: () -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only vertical padding is set here; each child row and the button add their own size4x
    // horizontal inset. Each of the two number fields has weight 1f, so they split the row's width
    // equally after the size2x gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.size4x, bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header: Title + Reset Button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .padding(vertical = Dimens.size1x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The unit is appended after a comma only when it is non-null and non-empty. For
            // example, title "Weight" with unit "kg" gives "Weight, kg", while a null or "" unit
            // gives just "Weight".
            val title = if (!state.unit.isNullOrEmpty()) {
                "${state.title}, ${state.unit}"
            } else {
                state.title
            }
            
            Text(
                text = title,
                style = MaterialTheme.appTypography.h3,
                color = MaterialTheme.colorScheme.onSurface
            )

            // clickable comes before padding in the chain, so the padded area is part of the touch
            // target, not just the icon and text.
            Row(
                modifier = Modifier
                    .clickable(onClick = onResetClick)
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
            ) {
                // The icon has no content description because the reset text beside it already
                // labels the action.
                Icon(
                    imageVector = ArrowsAndActions16.IcUndo16,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size4x),
                    tint = MaterialTheme.colorScheme.textSecondary
                )
                // resetText is shown as given; the same row calls onResetClick wherever it is
                // tapped.
                Text(
                    text = state.resetText,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.size3x))

        // Input Fields
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top
        ) {
            // From Field
            AppNumberTextField(
                modifier = Modifier.weight(1f),
                value = fromValue,
                placeholder = state.fromPlaceholder,
                keyboardType = KeyboardType.Number,
                useGrouping = true,
                singleLine = true,
                onValueChange = onFromChange
            )

            // To Field
            AppNumberTextField(
                modifier = Modifier.weight(1f),
                value = toValue,
                placeholder = state.toPlaceholder,
                keyboardType = KeyboardType.Number,
                useGrouping = true,
                singleLine = true,
                onValueChange = onToChange
            )
        }

        // Gap between the input fields and the full-width apply button, which calls onApplyClick
        // without checking the field contents.
        Spacer(modifier = Modifier.height(Dimens.size6x))

        // Apply Button
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
            text = state.applyText,
            onClick = onApplyClick,
            containerColor = MaterialTheme.colorScheme.accentGraphite
        )
    }
}
