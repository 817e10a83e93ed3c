/*
 * Builds the seller details screen from a UiState it gets as input, and holds no state of its own.
 * A logo banner sits at the top. Below it comes a scrolling list with a heading and one row per
 * contact item. Taps on a row are passed to the caller's onEvent callback, but only when that item
 * carries an event. The screen relies on the caller to rebuild it with new state.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.coreui.logoBackground
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import net.syverix.jacars.R

@Composable
fun NewBuildingSellerDetails(
    state: NewBuildingSellerDetailsState.UiState,
    onEvent: (NewBuildingSellerDetailsEvent) -> Unit
) {
    // The padding on this Column sets the horizontal inset for both the logo and the list.
    Column(
        modifier = Modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The logo sits outside the LazyColumn, so it stays fixed while the contacts scroll under
        // it.
        SellerLogo(
            state.logo,
            state.logoColor
        )

        LazyColumn {
            item {
                Title()
            }
            // Rows are built by position, so each index reads its own item: three contact items
            // give indices 0, 1 and 2 after the title item. No keys are given, so rows are tracked
            // by index, not by identity.
            items(state.contactItems.size) {
                ContactItem(
                    item = state.contactItems[it],
                    onEvent = onEvent
                )
            }
        }
    }
}

@Composable
private fun SellerLogo(logo: String, logoColor: String) {
    // The banner takes the full width at a fixed height. The logoColor string and the theme
    // background go to logoBackground, and the image is then inset by size3x on all sides.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size20x)
            .logoBackground(
                logoColor = logoColor,
                defaultBackground = MaterialTheme.colorScheme.background
            )
            .padding(Dimens.size3x)
    ) {
        // ContentScale.Fit scales the whole image to fit inside the padded box without cropping.
        // The logo string is the load target.
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = logo,
            contentScale = ContentScale.Fit,
            contentDescription = null
        )
    }
}

@Composable
private fun ContactItem(
    item: SellerContactItem,
    onEvent: (NewBuildingSellerDetailsEvent) -> Unit
) {
    // The minimum height keeps short rows at a common size. The click handler is attached to every
    // row, so a row with a null event still reacts to touch but sends nothing.
    Row(
        modifier = Modifier
            .heightIn(min = Dimens.size14x)
            .clickable {
                if (item.event != null) {
                    onEvent(item.event)
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The fixed-size box keeps its space even when there is no icon, so labels line up in
        // every row.
        Box(
            modifier = Modifier.size(
                Dimens.size6x
            )
        ) {
            if (item.iconResource != null) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(item.iconResource),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
                    contentDescription = null
                )
            }
        }

        // weight(1f) makes the text column take the width left over, which pins the chevron to the
        // end of the row.
        Column(
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .padding(vertical = Dimens.size2x)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label comes from a string resource id, while details is shown as raw text.
            Text(
                modifier = Modifier
                    .padding(top = 1.5.dp, bottom = 2.dp),
                text = stringResource(item.labelResource),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )
            Text(
                modifier = Modifier
                    .padding(top = 1.5.dp, bottom = 2.dp),
                text = item.details,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }

        // The chevron is drawn on every row, whether or not the row has an event.
        Image(
            modifier = Modifier
                .padding(start = Dimens.size4x, end = Dimens.size2x)
                .size(Dimens.size6x),
            painter = painterResource(R.drawable.ic_chevron_right),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
            contentDescription = null
        )
    }
}

/**
 * Used as the first lazy item, so the heading scrolls away along with the contacts.
 */
@Composable
private fun Title() {
    Text(
        modifier = Modifier
            .padding(top = Dimens.size4x, bottom = Dimens.size2x)
            .padding(vertical = 2.dp),
        text = stringResource(R.string.advertise_contacts),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.h3.medium
    )
}
