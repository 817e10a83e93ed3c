/*
 * Shows a modal bottom sheet that lists labelled choices, marks the one whose key matches
 * selectedKey with an icon, and reports taps by key. The caller owns sheetState and the selection.
 * A tap only calls onSelect and a dismiss only calls onDismiss, so the caller must close the sheet
 * or move the mark.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.internal.FixDialogNavigationBarColor
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * Each choice is a (key, label) pair: the key is matched and passed back, and the label is shown.
 * A null selectedKey marks no row.
 */
@Composable
fun FilterChoiceBottomSheet(
    title: String,
    choices: List<Pair<String, String>>,
    selectedKey: String?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    selectedIcon: ImageVector,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        FixDialogNavigationBarColor()
        // navigationBarsPadding keeps the last rows clear of the system navigation bar at the
        // bottom of the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        ) {
            Text(
                text = title,
                style = MaterialTheme.appTypography.h4.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                modifier = Modifier.padding(bottom = Dimens.size3x),
            )
            // Capping the height at 400dp makes long lists scroll inside the sheet instead of
            // growing it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // Destructures each Pair, so first is the key and second is the label. For ("asc",
                // "Oldest first"), tapping the row calls onSelect("asc").
                items(choices) { (choiceKey, choiceLabel) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(choiceKey) }
                            .padding(vertical = Dimens.size2x),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the label all leftover width, pushing the icon to the
                        // row's end.
                        Text(
                            text = choiceLabel,
                            style = MaterialTheme.appTypography.body1,
                            color = MaterialTheme.colorScheme.textPrimary,
                            modifier = Modifier.weight(1f),
                        )
                        // With selectedKey "asc", only rows keyed "asc" show the icon. Duplicate
                        // keys would each be marked.
                        if (selectedKey == choiceKey) {
                            // A null contentDescription leaves the icon unannounced by
                            // accessibility services.
                            Icon(
                                imageVector = selectedIcon,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.textPrimary,
                                modifier = Modifier.size(Dimens.size6x),
                            )
                        }
                    }
                }
            }
        }
    }
}
