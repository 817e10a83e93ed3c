/*
 * Renders one photo cell that shows either an upload progress view or the loaded image with
 * optional overlays, inside a clipped, optionally clickable surface. The isLoading flag picks
 * between the two states, and the overlays exist only in the loaded state. Overlays are drawn in
 * order on top of the image: a caption badge when isMain is set, then the remove and edit buttons
 * as allowed by controlsVisibility. Every callback receives the same pair, id and imageUrl, so
 * callers can find the photo by either value.
 */
package com.syverix.storybook.components.photos

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.icons._24.card.icPencilSimpleFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.greyscale800
import com.syverix.palette.textWhiteApplied
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.UploadingProgressView
import com.syverix.storybook.organisms.TopActionButton
import com.syverix.typography.appTypography

/**
 * When no id is given, callbacks receive the literal "empty" as the id, so callers that tell
 * photos apart by id should always pass one.
 */
@Composable
fun PhotoTile(
    modifier: Modifier = Modifier,
    imageUrl: String,
    id: String = "empty",
    mainPhotoTitle: String,
    uploadingTitle: String? = null,
    notLoadedTitle: String? = null,
    isMain: Boolean = false,
    isLoading: Boolean = false,
    controlsVisibility: PhotoTileControlVisibility = PhotoTileControlVisibility(),
    placeholderIconSize: Dp = Dimens.iconSize,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    onRemoveClick: ((id: String, url: String) -> Unit)? = null,
    onEditClick: ((id: String, url: String) -> Unit)? = null,
    onClick: ((id: String, url: String) -> Unit)? = null
) {
    // Clipping comes before clickable, so the click ripple stays inside the shape. Clicks are
    // turned off while uploading, or when onClick is null, which also removes the click feedback.
    Surface(
        modifier = modifier
            .clip(shape)
            .clickable(
                enabled = !isLoading && onClick != null,
                onClick = { onClick?.invoke(id, imageUrl) }
            ),
        color = MaterialTheme.colorScheme.backgroundSecondary
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While loading, the progress view replaces the whole tile content, so the main badge
            // and the action buttons do not appear until isLoading becomes false.
            when (isLoading) {
                true -> {
                    UploadingProgressView(
                        modifier = Modifier.fillMaxSize(),
                        text = uploadingTitle,
                        size = placeholderIconSize
                    )
                }

                false -> {
                    // The image is placed first, so the badge and buttons that follow are drawn
                    // above it in this Box.
                    AppAsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = imageUrl,
                        placeholderIconSize = placeholderIconSize,
                        notLoadedTitle = notLoadedTitle,
                        shape = shape
                    )

                    // The first padding acts as a margin from the tile corner, the background
                    // fills only the padded area, and the second padding sets the space between
                    // the pill edge and the caption text.
                    if (isMain) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(
                                    horizontal = Dimens.size1x,
                                    vertical = Dimens.size1x
                                )
                                .background(
                                    color = greyscale800.copy(alpha = 0.4f),
                                    shape = RoundedCornerShape(999.dp) // pill shape
                                )
                                .padding(
                                    horizontal = Dimens.size2x,
                                    vertical = Dimens.size1dp
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = mainPhotoTitle,
                                color = textWhiteApplied,
                                style = MaterialTheme.appTypography.caption
                            )
                        }
                    }

                    // controlsIsVisible hides both buttons at once. Each button then has its own
                    // flag. A shown button with a null callback does nothing when tapped.
                    if (controlsVisibility.controlsIsVisible) {
                        if (controlsVisibility.clearIsVisible)
                            // The remove button sits at the top-left corner, and the edit button
                            // below sits at the top-right, so both can show without overlapping.
                            TopActionButton(
                                alignment = Alignment.TopStart,
                                icon = ArrowsAndActions24.icClose,
                                onClick = { onRemoveClick?.invoke(id, imageUrl) }
                            )

                        if (controlsVisibility.editIsVisible)
                            TopActionButton(
                                alignment = Alignment.TopEnd,
                                icon = Card24.icPencilSimpleFill,
                                onClick = { onEditClick?.invoke(id, imageUrl) }
                            )
                    }
                }
            }
        }
    }
}
