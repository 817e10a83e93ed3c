/*
 * Draws the header block of a job advert as a full-width column with rounded bottom corners,
 * holding top to bottom a spacer, the price section, the description text and the statistics row.
 * All content comes from a single AdvertJobsHeaderBlockState. The clipboard and a
 * composition-bound coroutine scope are fetched once and handed to the price section.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.component.block.blockstate.AdvertJobsHeaderBlockState
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

import kotlinx.coroutines.launch

@Composable
fun AdvertJobsHeaderBlock(
    state: AdvertJobsHeaderBlockState,
) {
    // Read once from the composition local and passed to PricingSection together with the scope
    // below.
    val clipboard: Clipboard = LocalClipboard.current
    // Coroutines launched from this scope are cancelled when the block leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Only the bottom corners are rounded, so the top edge stays square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(
                    bottomStart = 12.dp,
                    bottomEnd = 12.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(Modifier.height(8.dp))

        // isEmphasized is fixed to true here, so the header always shows the emphasized price.
        PricingSection(
            scope = coroutineScope,
            clipboard = clipboard,
            price = state.price,
            isEmphasized = true
        )

        // The text is cut to state.description.maxLines and ends with an ellipsis when it is
        // longer. The click area spans the full width, padding included.
        Text(
            text = state.description.text,
            style = MaterialTheme.appTypography.h3,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier
                .clickable {
                    coroutineScope.launch {

                    }
                }
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
            maxLines = state.description.maxLines,
            overflow = TextOverflow.Ellipsis
        )

        StatisticsRow(state.stats)

    }
}
