/*
 * Shows a rounded card of feature label/value rows, cut to a collapsed limit, with a link that
 * toggles between showing more and showing less. This block does not keep the expanded state. It
 * reads FeatureBlockState.isExpanded, and the link only reports the requested new value through
 * onShowMoreLess. The caller must update the state for the list to change. Each row splits its
 * width evenly between the label and the value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState

@Composable
fun FeatureBlock(
    state: FeatureBlockState,
    onShowMoreLess: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.backgroundPrimary,
                RoundedCornerShape(16.dp)
            )
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When collapsed, take keeps the first collapsedLimit features. For example, 8 features
        // with a limit of 5 show 5 rows, and expanding shows all 8. collapsedLimit must not be
        // negative, because take throws on a negative count.
        val itemsToShow = if (state.isExpanded) state.features else state.features.take(state.collapsedLimit)
        // The count is checked against the full list, not itemsToShow, so the toggle stays visible
        // after expanding. With 5 features and a limit of 5, no toggle appears.
        val hasMore = state.features.size > state.collapsedLimit

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start
        ) {
            // The feature title is passed as the row's left-hand label; this key is display text,
            // not a Compose identity key.
            itemsToShow.forEach { item ->
                FeatureItem(
                    key = item.title,
                    value = item.value
                )
            }
        }

        if (hasMore) {
            // The Spacer has no size of its own. Its vertical padding is applied above and below,
            // so the gap equals twice size2x.
            Spacer(
                modifier = Modifier.padding(vertical = Dimens.size2x),
            )
            Text(
                text = if (state.isExpanded) stringResource(id = R.string.show_less) else stringResource(id = R.string.show_more),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body1,
                modifier = Modifier.clickable {
                    // Sends the opposite of the current state as the requested value; nothing is
                    // changed locally, so repeated taps need a recomposition in between to
                    // alternate.
                    onShowMoreLess(!state.isExpanded)
                }
            )
        }
    }
}

@Composable
private fun FeatureItem(
    key: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // Both Texts use weight(1f), so the label and the value each get half of the width left after
    // the 12dp spacer. Long text wraps inside its own half instead of pushing the other column
    // aside.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = key,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
            modifier = Modifier.weight(1f)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = value,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.bold,
            modifier = Modifier.weight(1f)
        )
    }
}
