/*
 * Draws the grey skeleton shown in place of the advert page while it loads. It stacks rounded
 * shimmering blocks in a padded column with even spacing. The top block stands for the photo, the
 * next two for the price and the title, and three full-width bars for the text. Each block comes
 * from ShimmerBlock, so every block shares one shape and one tint.
 */
package com.syverix.advertdetails.ui.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import com.syverix.palette.backgroundTertiary

/**
 * Placeholder of the advert page while it loads: the photo, then the price, the title and a few
 * text lines.
 */
@Composable
fun LoadingShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
    ) {
        // The height follows from the width at a 1.41 ratio, so a 360dp-wide column gives a photo
        // block about 255dp tall.
        ShimmerBlock(Modifier.fillMaxWidth().aspectRatio(1.41f))
        // The price block takes 40% of the width and the title block below takes 80%, so the two
        // look like short and longer lines of text.
        ShimmerBlock(Modifier.fillMaxWidth(0.4f).height(Dimens.size6x))
        ShimmerBlock(Modifier.fillMaxWidth(0.8f).height(Dimens.size4x))
        repeat(3) { ShimmerBlock(Modifier.fillMaxWidth().height(Dimens.size4x)) }
    }
}

/**
 * The modifier is clipped before the background is set, so the fill is drawn inside the rounded
 * corners. With the order reversed, the tint would keep square corners.
 */
@Composable
private fun ShimmerBlock(modifier: Modifier) {
    ShimmerEffect(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundTertiary)
    )
}
