/*
 * Maps each domain Tab to an AppTabItem keyed by its type and showing its title, then hands them
 * to the shared tab row. The selected index and callback pass through unchanged, so indices refer
 * to positions in tabs.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.profilereviews.domain.model.Tab
import com.syverix.storybook.components.tabs.AppTabItem
import com.syverix.storybook.components.tabs.AppTabRow

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProfileReviewsTabs(
    tabs: ImmutableList<Tab>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTabRow(
        modifier = modifier,
        tabs = tabs.map { AppTabItem(id = it.type, title = it.title) },
        selectedIndex = selectedIndex,
        onTabSelected = onTabSelected,
    )
}
