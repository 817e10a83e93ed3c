/*
 * Builds a placeholder list item as a rounded card holding stacked ShimmerEffect bars of fixed
 * sizes. The lambda ignores its Int argument, so every placeholder row it renders looks the same.
 * The card's own modifier sets full width, a 16dp rounded clip, the primary background and 16dp
 * side padding. The bars share one remembered modifier built from the tertiary color and add only
 * their own width and height. Spacers set the gaps, and the block ends with a row of one short and
 * one long thin bar.
 */
package tj.somon.somontj.ui.mypackages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.aldenex.compose.ShimmerEffect

import net.syverix.jacars.R

object `ComposableSingletons$MyPackagesScreenKt` {

    // Shimmer placeholder item for the packages list.
    internal val packageShimmerItem: @Composable LazyItemScope.(Int) -> Unit =
        { _: Int ->
            val shape = RoundedCornerShape(16.dp)
            val paddingHorizontal = 16.dp
            val modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(colorResource(id = R.color.background_primary))
                .padding(
                    start = paddingHorizontal,
                    end = paddingHorizontal
                )
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val backgroundColor = colorResource(id = R.color.background_tertiary)
                // This name shadows the card's modifier, so the bars start from a bare Modifier
                // and take none of the card's padding or background; remember without keys builds
                // it once for this item's composition and reuses it for all six bars.
                val modifier = remember {
                    val shape = RoundedCornerShape(8.dp)
                    Modifier
                        .clip(shape)
                        .background(color = backgroundColor)
                }
                // The fixed heights give the card a content height of 156dp: spacers
                // 16+14+4+14+8+16 = 72 plus bars 24+20+16+20+4 = 84.
                Spacer(modifier = Modifier.height(16.dp))
                ShimmerEffect(
                    modifier = modifier
                        .width(124.dp)
                        .height(24.dp)
                )
                Spacer(modifier = Modifier.height(14.dp))
                ShimmerEffect(
                    modifier = modifier
                        .width(167.dp)
                        .height(20.dp)
                )
                Spacer(modifier = Modifier.height(4.dp))
                ShimmerEffect(
                    modifier = modifier
                        .width(130.dp)
                        .height(16.dp)
                )
                Spacer(modifier = Modifier.height(14.dp))
                ShimmerEffect(
                    modifier = modifier
                        .width(107.dp)
                        .height(20.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The bars in this row are 12dp and 312dp wide with a 4dp gap between them, 328dp
                // in total.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ShimmerEffect(
                        modifier = modifier
                            .width(12.dp)
                            .height(4.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    ShimmerEffect(
                        modifier = modifier
                            .width(312.dp)
                            .height(4.dp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
}
