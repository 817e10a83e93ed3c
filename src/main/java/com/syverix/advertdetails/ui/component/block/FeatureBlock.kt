/*
 * Shows a rounded card of key/value feature rows that can be collapsed to a fixed count and
 * expanded again. The expanded flag and the limit both live in FeatureBlockState. The block only
 * works out which rows to show and whether a toggle is needed. Tapping the toggle calls
 * onShowMoreLess with the requested new value, so the caller must update the state for the list to
 * change. FeatureItem lays out each entry as two equal-width columns.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureBlockState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.show_less
import com.syverix.advertdetails.ui.resources.show_more
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
fun FeatureBlock(
    state: FeatureBlockState,
    onShowMoreLess: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When collapsed, only the first collapsedLimit entries are shown, in the order the
        // features iterate. For example, 7 features with a limit of 4 show 4 rows collapsed and
        // all 7 expanded. Kotlin's take throws for a negative count, so collapsedLimit must not be
        // negative.
        val showFeatures = if (state.isExpanded) state.features else state.features.take(
            state.collapsedLimit
        )
        // The check ignores isExpanded, so after expanding the toggle stays visible as the
        // show-less link. With exactly 4 features and a limit of 4 no toggle appears.
        val showButton = state.features.size > state.collapsedLimit

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start,
        ) {
            showFeatures.forEach { feature ->
                FeatureItem(feature.key, feature.value)
            }
        }
        if (showButton) {
            // Vertical padding on a spacer with no size of its own gives a gap twice Dimens.size2x
            // tall, one share above and one below.
            Spacer(Modifier.padding(vertical = Dimens.size2x))

            Text(
                text = stringResource(
                    if (state.isExpanded) Res.string.show_less
                    else Res.string.show_more
                ),
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimaryLink,
                modifier = Modifier.clickable {
                    // The block does not flip anything itself; it passes the opposite of the
                    // current isExpanded, and if the caller ignores it nothing changes.
                    onShowMoreLess(!state.isExpanded)
                },
            )
        }

    }
}

@Composable
private fun FeatureItem(
    key: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Key and value both have weight 1f, so they split the row width left after the 12dp
        // spacer equally. A long text wraps within its own half instead of pushing the other
        // aside.
        Text(
            text = key,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = value,
            style = MaterialTheme.appTypography.body1.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.weight(1f),
        )
    }
}
