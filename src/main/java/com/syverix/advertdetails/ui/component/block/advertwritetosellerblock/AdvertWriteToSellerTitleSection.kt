/*
 * Lays out the header row of the write-to-seller block: a text column with the title and
 * description on the left, then a fixed-size icon on a rounded blue background on the right. The
 * row fills the caller's width. The caller's modifier is applied only to this outer row.
 */
package com.syverix.advertdetails.ui.component.block.advertwritetosellerblock

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ic_ask_seller
import com.syverix.palette.blue200
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold

import org.jetbrains.compose.resources.painterResource

@Composable
internal fun AdvertWriteToSellerTitleSection(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the icon level with the first title line even when the description makes
    // the text column taller than the icon.
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all width left after the spacer and icon, so long text
        // wraps inside it instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut to two lines with an ellipsis. The description below has no line
            // limit, so it can make the row taller.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.appTypography.h3.bold
            )

            Text(
                text = description,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body1,
            )
        }

        // Keeps an 8.dp gap between the text and the icon.
        Spacer(Modifier.width(8.dp))

        // Modifier order matters: the background is painted over the full Dimens.size20x box
        // before padding. The 8.dp padding therefore shrinks only the drawn icon inside the blue
        // shape. A null contentDescription marks the image as decorative.
        Image(
            painter = painterResource(Res.drawable.ic_ask_seller),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.size20x)
                .background(blue200, RoundedCornerShape(Dimens.size10x))
                .clip(RoundedCornerShape(Dimens.size10x))
                .padding(8.dp)
        )
    }
}
