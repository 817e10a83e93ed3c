/*
 * Renders a video upload card: a title, a description, a fixed-ratio media box and an optional
 * caption, stacked in a column. The media box changes with the caller-supplied state: a tappable
 * placeholder when empty, a progress view while loading, and a preview image with overlay
 * controls. The widget holds no state of its own, so the caller owns the state, the URLs and every
 * callback. TopActionButton is a BoxScope extension, so it can only be placed inside the media
 * box, where it pins a translucent round button to a given corner.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.icons._24.basic.icPlayFill
import com.syverix.icons._24.card.icPencilSimpleFill
import com.syverix.palette.Greyscale800
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.UploadingProgressView
import com.syverix.storybook.components.PlaceholderWithText
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * A null callback leaves its element clickable, but the tap does nothing.
 */
@Composable
fun UploadVideoWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    addVideoLabel: String,
    uploadingLabel: String? = null,
    videoAspectRatio: Float = 1.78f,
    state: UploadVideoWidgetState = UploadVideoWidgetState.EMPTY,
    previewUrl: String? = null,
    caption: String? = null,
    onAddClick: (() -> Unit)? = null,
    onPlayClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.appTypography.h3.medium,
            color = MaterialTheme.colorScheme.textPrimary,
        )

        Spacer(Modifier.height(Dimens.size1x))

        Text(
            text = description,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textPrimary,
        )

        Spacer(Modifier.height(Dimens.size2x))

        // Height follows width divided by videoAspectRatio, so a 356dp-wide box at 1.78 is 200dp
        // tall. Clipping comes before the background so the fill keeps the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(videoAspectRatio)
                .clip(RoundedCornerShape(Dimens.size3x))
                .background(MaterialTheme.colorScheme.backgroundSecondary),
            contentAlignment = Alignment.TopStart,
        ) {
            when (state) {
                UploadVideoWidgetState.EMPTY -> {
                    // The whole placeholder area is the tap target for adding a video.
                    PlaceholderWithText(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onAddClick?.invoke() },
                        text = addVideoLabel,
                        icon = Basic24.icPlayFill,
                    )
                }

                UploadVideoWidgetState.LOADING -> {
                    // uploadingLabel is forwarded as given, including null.
                    UploadingProgressView(
                        modifier = Modifier.fillMaxSize(),
                        text = uploadingLabel,
                    )
                }

                UploadVideoWidgetState.PREVIEW -> {
                    // Children of a Box draw in order, so the preview goes first and the buttons
                    // and play icon added after it sit on top. previewUrl is passed through even
                    // when null.
                    AppAsyncImage(
                        imageUrl = previewUrl,
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(Dimens.size3x),
                    )

                    // The close action sits in the top-left corner and the edit action in the
                    // top-right corner.
                    TopActionButton(
                        alignment = Alignment.TopStart,
                        icon = ArrowsAndActions24.icClose,
                        onClick = { onCloseClick?.invoke() },
                    )

                    TopActionButton(
                        alignment = Alignment.TopEnd,
                        icon = Card24.icPencilSimpleFill,
                        onClick = { onEditClick?.invoke() },
                    )

                    // Only the icon's own area responds to play taps, not the rest of the preview.
                    Icon(
                        imageVector = Basic24.icPlayFill,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.iconSizeL)
                            .align(Alignment.Center)
                            .clickable { onPlayClick?.invoke() },
                        tint = textWhiteApplied,
                    )
                }
            }
        }

        // The caption appears only when it is not null. An empty string still adds its top
        // padding. It uses the negative text colour.
        if (caption != null) {
            Text(
                text = caption,
                modifier = Modifier.padding(top = Dimens.size2x),
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textNegative,
            )
        }
    }
}

/**
 * Modifier order sets the look. The first padding keeps the button away from the box edge. size
 * fixes the overall button size. clip and the 40% alpha background draw the translucent circle.
 * The last padding sets the icon in from the circle's rim.
 */
@Composable
fun BoxScope.TopActionButton(
    alignment: Alignment,
    icon: ImageVector,
    onClick: (() -> Unit)?,
) {
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .padding(Dimens.size1x)
            .size(Dimens.iconSize)
            .align(alignment)
            .clip(CircleShape)
            .background(Greyscale800.copy(alpha = 0.4f))
            .padding(Dimens.size1x),
    ) {
        // The icon is smaller than the button so the dark circle shows around it. It has no
        // content description, so screen readers get no label for it.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = textWhiteApplied,
        )
    }
}
