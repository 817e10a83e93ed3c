/*
 * Draws a tappable rounded card from an AskWareAnalyticsBlockState. The card's colour and outer
 * spacing come from state.type. The title and subtitle are stacked at the top, with a white pill
 * below showing buttonText. Taps anywhere on the card, not just on the pill, call onButtonClick
 * with state.type, so the caller chooses what each type opens.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareAnalyticsBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareType
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

@Composable
fun AskWareAnalyticsBlock(
    state: AskWareAnalyticsBlockState,
    onButtonClick: (askWareType: AskWareType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This when is an exhaustive expression over AskWareType, so adding a new enum value breaks
    // compilation here until that value is given a colour.
    val backgroundColor = when (state.type) {
        AskWareType.ASK_WARE_ANALYTICS -> Color(0xFF1E3A5F)
        AskWareType.ASK_WIRE_TOP -> Color(0xFF2E7D32)
    }

    // Outer spacing depends on type: ASK_WARE_ANALYTICS gets 12dp top and 8dp bottom, and
    // ASK_WIRE_TOP gets 0dp top and 12dp bottom. Padding comes before clip, background and
    // clickable, so that margin stays transparent and does not react to taps. Clipping before
    // clickable keeps the ripple inside the 16dp corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = if (state.type == AskWareType.ASK_WARE_ANALYTICS) 8.dp else 12.dp,
                top = if (state.type == AskWareType.ASK_WARE_ANALYTICS) 12.dp else 0.dp,
            )
            .wrapContentSize()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable { onButtonClick(state.type) },
        contentAlignment = Alignment.TopStart,
    ) {
        // This 8dp padding plus the text column's 8dp horizontal padding puts the title 16dp from
        // the card edge. The button pill has no horizontal padding of its own, so it sits only 8dp
        // in.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The explicit fontWeight takes precedence over any weight carried by the style
                // passed beside it.
                Text(
                    text = state.title,
                    style = MaterialTheme.appTypography.h4.bold,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The subtitle only gets 65% of the width offered to the text column, so it wraps
                // sooner than the title.
                Text(
                    text = state.subtitle,
                    style = MaterialTheme.appTypography.caption,
                    color = Color.White.copy(alpha = 0.9f),
                    modifier = Modifier.fillMaxWidth(0.65f)
                )
            }
            // The first padding is a gap above the pill, outside the white shape. The second
            // padding sits inside the painted shape. Swapping their order around background would
            // change which area is white.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = state.buttonText,
                    color = Color.Black,
                    style = MaterialTheme.appTypography.body2.medium,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
