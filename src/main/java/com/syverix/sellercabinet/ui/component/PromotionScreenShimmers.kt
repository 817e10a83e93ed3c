/*
 * Loading placeholders for a promotion screen, built from rounded boxes and cards whose size is
 * fixed here while ShimmerEffect fills them. Each composable takes no parameters and holds no
 * state, so a caller can show one in place of real content while that content loads.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.surfacePrimary
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

@Composable
fun SectionHeaderShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.size2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title placeholder at 55% of the row width. It is clipped to rounded corners before the
        // background is painted, so the tertiary color shows only inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.55f)
                .height(Dimens.size7x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            // matchParentSize sizes the shimmer to the Box only after the Box has measured, so the
            // Box's own modifiers alone set the placeholder's size.
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // Subtitle placeholder, wider than the title (85% versus 55%) and shorter (size5x versus
        // size7x), with a size1x gap between them.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

@Composable
fun WalletServiceCardShimmer() {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfacePrimary,
        ),
    ) {
        // The shimmer is the card's only child, so its 98.dp height sets the card's height; the
        // card's shape clips its corners.
        ShimmerEffect(
            modifier = Modifier.height(98.dp),
        )
    }
}

@Composable
fun PackageOfferCardShimmer() {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfacePrimary,
        ),
    ) {
        // Same layout as the wallet card shimmer, but 120.dp tall.
        ShimmerEffect(
            modifier = Modifier.height(120.dp),
        )
    }
}
