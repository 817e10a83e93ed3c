/*
 * Draws a list header with a select-all checkbox on the left, an optional sort control on the
 * right, and an inset divider below. The first overload only draws from plain values and reports
 * taps through callbacks. The second reads a MyAdsState, derives the counts and texts, and hands
 * them to the first. Neither overload keeps state of its own, so the checkbox and labels change
 * only when the caller passes new values after a tap.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.state.ToggleableState

import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icExpandMore16
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.ui.screen.myads.MyAdsState
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * The checkbox state is worked out from selectedCount and allSelected on each recomposition. Taps
 * on either control only run the callbacks, so the caller must update those inputs for the view to
 * change.
 */
@Composable
fun SortControlSection(
    selectedCount: Int,
    selectableCount: Int,
    allSelected: Boolean,
    selectAllText: String,
    sortLabel: String,
    rounded: Boolean = true,
    showSortOption: Boolean = true,
    onSelectAllClick: () -> Unit,
    onSortClick: () -> Unit
) {

    // Нужно для ripple-анимации
    val clipShape = RoundedCornerShape(Dimens.size2x)

    // When rounded is true, only the top two corners are curved. When it is false,
    // RoundedCornerShape(0) gives square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = if (rounded) RoundedCornerShape(
                    topStart = Dimens.size4x,
                    topEnd = Dimens.size4x
                ) else RoundedCornerShape(0),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size2x, vertical = Dimens.size2x),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Clip comes before clickable so the tap ripple is cut to the rounded shape.
                // Padding comes after both, so the tappable and rippling area also covers the
                // space around the checkbox and text.
                Row(
                    modifier = Modifier
                        .clip(clipShape)
                        .clickable(onClick = onSelectAllClick)
                        .padding(horizontal = Dimens.size1x, vertical = Dimens.size1x),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // A zero count is checked first and wins over allSelected. For example, 0
                    // selected with allSelected true gives Off, 4 selected with allSelected true
                    // gives On, and 4 selected with allSelected false gives Indeterminate. onClick
                    // is null, so the checkbox takes no taps itself and the enclosing row handles
                    // them.
                    TriStateCheckbox(
                        state = when {
                            selectedCount == 0 -> ToggleableState.Off
                            allSelected -> ToggleableState.On
                            else -> ToggleableState.Indeterminate
                        },
                        onClick = null,
                        colors = appCheckBoxColors()
                    )

                    Spacer(modifier = Modifier.width(Dimens.size2x))

                    Text(
                        text = selectAllText,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body2
                    )
                }

                // SpaceBetween in the parent row pushes this control to the right edge. When it is
                // hidden, the select-all control stands alone at the start.
                if (showSortOption) {
                    Row(
                        modifier = Modifier
                            .clip(clipShape)
                            .clickable(onClick = onSortClick)
                            .padding(horizontal = Dimens.size2x, vertical = Dimens.size2x),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = sortLabel,
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.body2
                        )

                        // The icon has no content description because the label text beside it
                        // already carries the meaning.
                        Icon(
                            imageVector = ArrowsAndActions16.icExpandMore16,
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSizeS),
                            tint = MaterialTheme.colorScheme.iconPrimary
                        )
                    }
                }
            }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = Dimens.size4x),
                thickness = Dimens.size1dp,
                color = MaterialTheme.colorScheme.borderDefault
            )
        }
    )
}

/**
 * Adapts screen state to the plain overload. It passes rounded as true and leaves showSortOption
 * at its default of true, so this overload always shows the sort control.
 */
@Composable
fun SortControlSection(
    state: MyAdsState,
    onSelectAllClick: () -> Unit,
    onSortClick: () -> Unit
) {
    val selectedCount = state.selectedCount
    // Counts the ads whose isSelectable is true; an empty list gives 0.
    val selectableCount = state.ads.count { it.isSelectable }
    // Falls back to an empty label when the texts, or their screen section, are null.
    val selectAllText = state.uiTexts?.screenMyAds?.checkboxSelectAll ?: ""
    // Prefers the chosen sort option's label, then the generic sort text, then an empty string.
    // For example, with no option chosen and sortLabel set to "Sort", the label is "Sort".
    val sortLabel = state.currentSortOption?.label ?: state.uiTexts?.screenMyAds?.sortLabel ?: ""
    // The select-all decision comes from state.isAllSelected as given, not from comparing
    // selectedCount with selectableCount here.
    SortControlSection(
        selectedCount = selectedCount,
        selectableCount = selectableCount,
        allSelected = state.isAllSelected,
        selectAllText = selectAllText,
        sortLabel = sortLabel,
        rounded = true,
        onSelectAllClick = onSelectAllClick,
        onSortClick = onSortClick
    )
}
