/*
 * Draws the filter bar for the ads list. It has two rows of controls that show labels from
 * MyAdsState and pass taps to the caller's lambdas. The first row splits its width evenly between
 * the status and promotion dropdowns. The second row holds the category dropdown, a thin vertical
 * divider and a square kebab button for further filters. Nothing is stored here: new labels appear
 * only when the caller supplies an updated state and recomposition runs.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icKebab
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.palette.buttonSecondary
import com.syverix.palette.iconPrimary
import com.syverix.sellercabinet.ui.screen.myads.MyAdsState
import com.aldenex.Dimens

/**
 * Each callback is handed straight to its control, and the labels are read on every recomposition.
 */
@Composable
fun FiltersSection(
    state: MyAdsState,
    onStatusClick: () -> Unit,
    onPromotionClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onMoreFiltersClick: () -> Unit
) {
    // The vertical spacedBy puts a gap between the two rows only, while the outer padding frames
    // the whole bar.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) on both dropdowns, each takes half of the row width that is left
            // after the spacedBy gap.
            FilterDropdown(
                Modifier.weight(1f), state.currentStatusLabel, onStatusClick,
            )
            FilterDropdown(
                Modifier.weight(1f),
                state.currentPromotionLabel,
                onPromotionClick,
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FilterDropdown(
                Modifier.weight(1f), state.currentCategoryLabel, onCategoryClick,
            )
            // A 1dp-wide box with a fixed height serves as the divider; its horizontal padding
            // adds space on both sides on top of the row's own gap.
            Box(
                Modifier
                    .padding(horizontal = Dimens.size2x)
                    .width(Dimens.size1dp)
                    .height(Dimens.size8x)
                    .background(MaterialTheme.colorScheme.borderDefault)
            )
            // clip comes before clickable so the touch ripple stays inside the rounded corners; if
            // it came after, the ripple would show as a square.
            Box(
                modifier = Modifier
                    .size(Dimens.size12x)
                    .background(
                        MaterialTheme.colorScheme.buttonSecondary,
                        RoundedCornerShape(Dimens.size3x)
                    )
                    .clip(RoundedCornerShape(Dimens.size3x))
                    .clickable(onClick = onMoreFiltersClick),
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription the button has no spoken label.
                Icon(
                    imageVector = ArrowsAndActions24.icKebab,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.iconPrimary
                )
            }
        }
    }
}
