/*
 * Draws a horizontal tab strip from a list of AppTabItem, with an underline indicator under the
 * selected entry and an optional rule beneath. AppTabRow sets the layout, colors and indicator,
 * and passes each entry to the private AppTab, which picks the text color from the enabled and
 * selected state. The row keeps no selection state: the caller holds selectedIndex and must update
 * it from onTabSelected for the highlight to move.
 */
package com.syverix.storybook.components.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.transparent
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun AppTabRow(
    modifier: Modifier = Modifier,
    tabs: List<AppTabItem> = emptyList(),
    selectedIndex: Int = 0,
    height: Dp = Dimens.size12x,
    horizontalPadding: Dp = Dimens.size2x,
    backgroundColor: Color = MaterialTheme.colorScheme.backgroundPrimary,
    indicatorColor: Color = MaterialTheme.colorScheme.accentGraphite,
    indicatorHeight: Dp = 2.dp,
    showDivider: Boolean = true,
    dividerColor: Color = MaterialTheme.colorScheme.borderDefault,
    onTabSelected: (Int) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // TabRow's built-in divider is replaced with an empty lambda, so the only rule shown is
        // the optional one drawn after the row.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(horizontal = horizontalPadding),
            containerColor = transparent,

            indicator = { tabPositions ->
                if (selectedIndex < tabPositions.size) {
                    // Drawn only when selectedIndex is below the number of tab positions. An index
                    // of 3 with three tabs, or any index with an empty list, shows no indicator
                    // and does not read past the end of tabPositions.
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                        height = indicatorHeight,
                        color = indicatorColor,
                    )
                }
            },
            divider = {},
        ) {
            // Selection is by list position: onTabSelected receives the index, and a tab is
            // selected when its index equals selectedIndex.
            tabs.forEachIndexed { index, tab ->
                AppTab(
                    tab = tab,
                    isSelected = index == selectedIndex,
                    onClick = { onTabSelected(index) },
                    height = height,
                )
            }
        }

        // This sits below the TabRow rather than inside it, so it ignores horizontalPadding and
        // spans the full width of the Column.
        if (showDivider) {
            HorizontalDivider(
                thickness = 1.dp,
                color = dividerColor,
            )
        }
    }
}

@Composable
private fun AppTab(
    tab: AppTabItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    height: Dp,
) {
    // The tab uses the row's height, so its touch area fills the row. A disabled tab cannot be
    // clicked, so onTabSelected is never called with its index.
    Tab(
        selected = isSelected,
        onClick = onClick,
        modifier = Modifier.height(height),
        enabled = tab.isEnabled,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Long titles are limited to one line and end with an ellipsis, so they fit the width
            // TabRow gives each tab.
            Text(
                text = tab.title,
                style = MaterialTheme.appTypography.body2.medium,
                color = when {
                    // The disabled check comes first. A disabled tab at selectedIndex still gets
                    // the dimmed half-alpha secondary color, not textPrimary.
                    !tab.isEnabled -> MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.5f)
                    isSelected -> MaterialTheme.colorScheme.textPrimary
                    else -> MaterialTheme.colorScheme.textSecondary
                },
                modifier = Modifier.padding(horizontal = Dimens.size2x),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
