/*
 * Draws a titled gallery section: a header row with the gallery's title and a forward arrow, then
 * the gallery's items drawn by GalleryCompose. A tap on the header calls onGalleryClick, and a tap
 * on an item passes that LiteAd to onItemClick.
 */
package tj.somon.somontj.ui.detail.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import net.syverix.jacars.R

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.compose.GalleryCompose

/**
 * Keeps no state of its own, so every action goes back to the caller through the two callbacks.
 */
@Composable
fun GalleryWithTitle(
    gallery: CustomGallery,
    onItemClick: (LiteAd) -> Unit,
    onGalleryClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The clickable modifier comes before padding, so the padded area is part of the tap
        // target too.
        Row(
            modifier = Modifier
                .clickable(onClick = onGalleryClick)
                .padding(Dimens.size4x),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A weight of 1f gives the title all the width the icon leaves free, so the arrow
            // stays at the end and a long title cannot push it out.
            Text(
                text = gallery.title, modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textPrimary, style = MaterialTheme.appTypography.h4.medium,
            )

            // The content description is null, so accessibility services treat the arrow as
            // decoration and the title text speaks for the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward_long),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.iconPrimary
            )
        }
        // The horizontal padding matches the header's size4x, so the first item lines up with the
        // title. e-Mongolia badge clicks are ignored here.
        GalleryCompose(
            gallery = gallery,
            onItemClick = onItemClick, onEmongoliaClick = {},
            contentPadding = PaddingValues(horizontal = Dimens.size4x)
        )
    }
}
