/*
 * Renders a map bottom-sheet card for one new building. The top part is an image box of fixed
 * height holding a pager, labels and a close button. Below it sits a text row with title,
 * description, location and an optional logo. MapNewBuildingScreen stacks the two parts in a
 * rounded, inset column. Taps on either part call onClick, the close button calls onCloseClick,
 * and onImageClick is passed on to the pager; no state is kept here.
 */
package com.syverix.presentation.newbuilding.map.bottomsheets.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.advertitem.ui.HorizontalImagesPager
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import tj.somon.somontj.ui.home.compose.LabelListCompose

/**
 * onClick reaches both the image box and the description row, while onCloseClick is wired only to
 * the close icon.
 */
@Composable
fun MapNewBuildingScreen(
    newBuilding: NewBuilding,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    onImageClick: ((Long) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Padding comes before clip and background, so the rounded corners and the fill sit inside the
    // horizontal inset; put after them, the background would span the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.surfaceSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 160.dp height set here is the box's whole height, since the box inside adds
        // fillMaxSize on top of it.
        MapNewBuildingImage(
            building = newBuilding,
            onClick = { onClick() },
            onImageClick = onImageClick,
            onCloseClick = { onCloseClick() },
            modifier = Modifier
                .height(160.dp)
        )
        MapNewBuildingDescription(
            newBuilding = newBuilding,
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * Children of the Box are drawn in order, so the labels and the close button sit above the pager.
 * The clickable is attached even when onClick is null, in which case a tap does nothing.
 */
@Composable
private fun MapNewBuildingImage(
    building: NewBuilding,
    onCloseClick: () -> Unit,
    onClick: (() -> Unit)? = null,
    onImageClick: ((Long) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clickable { onClick?.invoke() }
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Arguments are positional, so their order must match the pager's parameter order:
        // building id, image list, modifier, then the image tap callback.
        HorizontalImagesPager(
            building.id,
            building.images,
            Modifier.fillMaxSize(),
            onImageClick
        )

        // The labels are pinned to the bottom-start corner, 3x in from the left edge and 2x up
        // from the bottom.
        LabelListCompose(
            labels = building.labels,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = Dimens.size3x,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = Dimens.size2x
                )
        )

        // Padding is applied before size, so the 8x button sits 2x inside the top-end corner
        // rather than shrinking within it.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.size2x)
                .size(Dimens.size8x),
            onClick = onCloseClick
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null, modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
fun MapNewBuildingDescription(
    newBuilding: NewBuilding,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min gives the row the height of its tallest child, so fillMaxHeight on the
    // column and the logo means that height and not all available space. Padding comes before
    // clickable, so the padded margin does not react to taps.
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x)
            .height(IntrinsicSize.Min)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxHeight()
        ) {
            // Each of the three lines is limited to one line, so longer text is cut off.
            Text(
                text = newBuilding.title,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.appTypography.h4.bold
            )
            Text(
                text = newBuilding.description,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2
            )
            Text(
                text = newBuilding.location,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2
            )
        }

        // When logo is an empty string, no image is drawn and the text column is the row's only
        // child.
        if (newBuilding.logo.isNotEmpty()) {
            // weight(1f, false) lets the logo take at most the width left after the text column
            // without being stretched to fill it. SpaceBetween then pushes it to the end of the
            // row.
            AsyncImage(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f, false)
                    .clip(RoundedCornerShape(Dimens.size2x)),
                model = newBuilding.logo,
                contentDescription = null
            )
        }
    }
}
