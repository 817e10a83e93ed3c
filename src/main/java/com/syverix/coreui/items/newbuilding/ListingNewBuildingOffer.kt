/*
 * Renders one new-building offer as a single fixed-height rounded row: the price, an optional
 * "+VAT" badge, then the offer's feature icons and names pushed to the row's end.
 * ListingNewBuildingOffer lays out the row and hands the badge to VAT and the feature list to
 * Features, all styled from MaterialTheme colors and typography.
 */
package com.syverix.coreui.items.newbuilding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold

@Composable
fun ListingNewBuildingOffer(
    offer: NewBuildingOffer,
    modifier: Modifier = Modifier
) {
    val typography = MaterialTheme.appTypography
    // Clip comes before background so the fill takes the rounded shape, and padding comes last so
    // the content sits inset inside the filled area.
    Row(
        modifier = modifier
            .height(Dimens.size7x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(horizontal = Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = offer.priceWithoutVAT,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.textPrimary,
            style = typography.body2
        )
        // The price text always shows the without-VAT value; the badge is the only sign that VAT
        // is added.
        if (offer.hasVAT) {
            VAT()
        }
        // The weighted spacer takes all leftover width, so the features line up at the end of the
        // row; with no features the space stays empty.
        Spacer(Modifier.weight(1F))
        Features(offer.features)
    }
}

@Composable
fun VAT(modifier: Modifier = Modifier) {
    val typography = MaterialTheme.appTypography
    // The first padding sits outside the clip as a gap from the price, while the second sits
    // inside the pill around the text.
    Text(
        modifier = modifier
            .padding(start = Dimens.size1x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundTertiary)
            .padding(horizontal = 4.5.dp, vertical = 1.5.dp),
        text = "+VAT",
        color = MaterialTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Center,
        style = typography.captionSm.bold
    )
}

@Composable
private fun Features(features: List<NewBuildingFeature>) {
    // An empty list draws nothing; each feature adds a 10dp gap, icon and name, so even the first
    // one is set off from the spacer.
    for (feature in features) {
        Spacer(Modifier.width(10.dp))
        // Inside scales an icon down to fit the size but never enlarges it, and the null
        // description leaves the name text to describe it.
        AsyncImage(
            model = feature.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size4x),
            contentScale = ContentScale.Inside
        )
        Text(
            text = feature.name,
            modifier = Modifier.padding(start = Dimens.size1x),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )
    }
}
