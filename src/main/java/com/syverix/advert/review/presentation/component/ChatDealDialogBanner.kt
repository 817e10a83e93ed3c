/*
 * Draws a rounded, info-coloured card with a bold title, a circular close icon beside it, a
 * secondary subtitle and a row of one or two equal-width action buttons. The banner holds no
 * state. The caller supplies every string and handler: the close icon reports through onDismiss,
 * the first button through onCtaYesClick, and the optional second button through onCtaNoClick.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.palette.backgroundOnPhoto
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.iconInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * When ctaNo is left null, the second button and its spacer are not drawn, so onCtaNoClick has
 * nothing to call it. Supplying onCtaNoClick alone therefore changes nothing on screen.
 */
@Composable
fun ChatDealDialogBanner(
    title: String,
    subtitle: String,
    ctaYes: String,
    ctaNo: String? = null,
    onCtaYesClick: () -> Unit,
    onCtaNoClick: () -> Unit = {},
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.decorBubbleInfo,
        shape = RoundedCornerShape(Dimens.size4x),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // weight(1f) gives the title all width left after the spacer and icon are
                    // measured, so a long title wraps instead of pushing the close icon off the
                    // card.
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.h3.bold,
                        modifier = Modifier.weight(1f),
                    )
                    Spacer(modifier = Modifier.width(Dimens.size2x))
                    // Modifier order matters here. The circle background and the tap area both
                    // cover the full iconSize, and the later padding only insets the glyph by
                    // size1x inside that circle. Moving padding ahead of background would shrink
                    // the visible circle.
                    Icon(
                        painter = rememberVectorPainter(ArrowsAndActions16.icClose16),
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.iconSize)
                            .background(
                                color = MaterialTheme.colorScheme.backgroundOnPhoto,
                                shape = CircleShape,
                            )
                            .clickable(onClick = onDismiss)
                            .padding(Dimens.size1x),
                        tint = MaterialTheme.colorScheme.iconInverted,
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.size1x))

                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                )
                // This size3x gap sets the buttons apart from the text block, wider than the
                // size1x gap between title and subtitle.
                Spacer(modifier = Modifier.height(Dimens.size3x))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Both buttons carry weight 1f. With ctaNo present they split the row width
                    // left after the size2x spacer equally; without it, this button fills the
                    // whole row.
                    ActionButton(
                        text = ctaYes,
                        onClick = onCtaYesClick,
                        modifier = Modifier.weight(1f),
                    )
                    // The spacer sits inside let, so a missing ctaNo leaves no trailing gap after
                    // the first button.
                    ctaNo?.let {
                        Spacer(modifier = Modifier.width(Dimens.size2x))
                        ActionButton(
                            text = it,
                            onClick = onCtaNoClick,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}
