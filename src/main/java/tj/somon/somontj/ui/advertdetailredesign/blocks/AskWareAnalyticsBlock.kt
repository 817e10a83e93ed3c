/*
 * Renders a rounded promotional card whose background image, outer padding and click payload all
 * depend on state.type, with white title and subtitle text above a white, button-styled label. The
 * caller supplies the texts through AskWareAnalyticsBlockState and gets the card's type back
 * through onButtonClick when any part of the card is tapped.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syverix.typography.appTypography
import com.syverix.typography.Bold
import com.syverix.typography.Medium

import net.syverix.jacars.R

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareAnalyticsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareType

@Composable
fun AskWareAnalyticsBlock(
    state: AskWareAnalyticsBlockState,
    onButtonClick: (type: AskWareType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val painter = painterResource(
        when(state.type) {
            AskWareType.ASK_WARE_ANALYTICS -> R.drawable.analysis_bg_x2
            AskWareType.ASK_WIRE_TOP -> R.drawable.analytics_simular_bg_x2
        }
    )

    // ASK_WARE_ANALYTICS gets 12dp on top and 8dp below. Every other type falls to else and gets
    // 0dp on top and 12dp below.
    val paddingTop = when(state.type) {
        AskWareType.ASK_WARE_ANALYTICS -> 12.dp
        else -> 0.dp
    }

    val paddingBottom = when(state.type) {
        AskWareType.ASK_WARE_ANALYTICS -> 8.dp
        else -> 12.dp
    }

    // Padding comes before clip and drawBehind, so the image and the tap area sit inside the
    // margin. Clip comes before drawBehind, so the image gets 16dp rounded corners. The painter is
    // scaled to the box's size rather than setting it, so the text content decides the card's
    // height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = paddingTop, bottom = paddingBottom)
            .wrapContentSize()
            .clip(RoundedCornerShape(16.dp))
            .drawBehind { with(painter) { draw(size) } }
            .clickable { onButtonClick(state.type) },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween separates the text group from the label below it when the column has spare
        // height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.title,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.appTypography.h4.Bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The subtitle is limited to 65% of the column width, so it wraps before reaching
                // the right part of the background.
                Text(
                    text = state.subtitle,
                    modifier = Modifier.fillMaxWidth(fraction = 0.65f),
                    color = Color.White.copy(0.9f),
                    style = MaterialTheme.appTypography.caption
                )
            }
            // The first padding leaves a 6dp gap outside the white background, and the second pads
            // the label inside it. The box itself has no click handler; taps are handled by the
            // whole card.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .background(
                      Color.White,
                      shape = RoundedCornerShape(8.dp)
                    )
                    .padding(vertical = 6.dp, horizontal = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = state.buttonText,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.appTypography.body2.Medium
                )
            }
        }
    }

}
