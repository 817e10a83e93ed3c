/*
 * Lets the user pick a sort order for the reviews in a modal bottom sheet. It shows one row per
 * option, in the order sorting.options gives, and an apply button at the end. The marked key lives
 * only in this composable until apply sends it to onSelect. Dismissing the sheet only calls
 * onDismiss, so an unapplied choice is dropped.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens
import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appRadioButtonColors
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography

/**
 * The sort options of the reviews as radio rows. A tap only marks an option; the apply button
 * hands the marked key to onSelect. Starts with currentSort marked.
 */
@Composable
fun SortingBottomSheet(
    sorting: Sorting,
    currentSort: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state is saveable, so the mark survives recomposition and configuration changes. Keying
    // it on currentSort resets the mark when the caller passes a new current sort. For example, a
    // mark moved from "date" to "rating" goes back to "new" if currentSort becomes "new".
    var selected by rememberSaveable(currentSort) { mutableStateOf(currentSort) }
    AppModalBottomSheet(onDismissRequest = onDismiss) {
        BottomSheetHeader(title = sorting.sheetTitle)
        // Each whole row is clickable and sets the mark by the option's key, so keys must be
        // unique for exactly one radio to show as selected.
        sorting.options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { selected = option.key }
                    .padding(horizontal = Dimens.size4x),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = option.label,
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier.weight(1f),
                )
                // onClick is null, so the radio only reflects the state and the row's clickable
                // handles taps. If currentSort matches no option key, no radio is marked.
                RadioButton(
                    selected = option.key == selected,
                    onClick = null,
                    colors = appRadioButtonColors(),
                )
            }
        }
        // Apply sends the marked key to onSelect even when it equals currentSort. It does not call
        // onDismiss, so closing the sheet is left to the caller.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.size4x),
            text = sorting.applyButtonTitle,
            onClick = { onSelect(selected) },
        )
    }
}
