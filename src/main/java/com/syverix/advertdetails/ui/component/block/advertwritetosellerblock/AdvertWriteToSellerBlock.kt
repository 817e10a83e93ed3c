/*
 * Draws the ask-the-seller card from its block state and reports taps as AdvertDetailEvent values
 * through onEvent, which does all the handling. The card is one clickable column that holds the
 * title section and a wrapping row of question chips, and each chip is a nested clickable of its
 * own.
 */
package com.syverix.advertdetails.ui.component.block.advertwritetosellerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerBlockState
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography

/**
 * "Ask the seller" card: a tap on the card opens the chat, a tap on a suggested question sends
 * that question.
 */
@Composable
fun AdvertWriteToSellerBlock(
    state: AdvertWriteToSellerBlockState,
    onEvent: (AdvertDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole card, padding included, takes the tap. A tap on
    // a chip is consumed by the chip's own clickable, so it sends only the question event and not
    // the card event.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(12.dp))
            .clickable { onEvent(AdvertDetailEvent.OnAskSellerCardClick) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        AdvertWriteToSellerTitleSection(state.title, state.subtitle)
        // Chips wrap to new lines when they do not fit the width, with 8 dp between them both
        // ways. With no suggestions the row stays empty, but the column still puts its 24 dp gap
        // before it.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // clip comes before background and clickable, so both the fill and the ripple keep the
            // 16 dp rounded shape.
            state.suggestions.forEach { item ->
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.backgroundTertiary)
                        .clickable { onEvent(AdvertDetailEvent.OnAskSellerQuestionClick(item)) }
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    // A long question is cut to one line with an ellipsis, but the tap still sends
                    // the whole item.
                    Text(
                        text = item.text,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
