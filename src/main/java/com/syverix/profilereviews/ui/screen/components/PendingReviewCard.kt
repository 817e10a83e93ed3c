/*
 * Renders one card for a review still awaiting action: an advert image, a title and executor
 * block, optional date and contact-channel badges, and up to two action buttons. The caller owns
 * all state; the card only forwards clicks through the three lambdas and reads the enabled flag.
 * ChannelBadges picks each badge's icon and tint through channelIcon and channelColor, which
 * branch on the same ContactChannel values.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.basic.icChatCircle
import com.syverix.icons._24.basic.icPhoneFill
import com.syverix.icons._24.card.icCalendar
import com.syverix.icons._24.card.icWhatsapp
import com.syverix.palette.AccentColors
import com.syverix.palette.Blue500
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.domain.model.ContactChannel
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.Bold
import com.aldenex.Dimens

/**
 * Fixed height keeps every card's image the same size whatever the source image's aspect ratio.
 */
private val CardImageHeight = 250.dp

@Composable
fun PendingReviewCard(
    review: ProfileReview,
    uiTexts: ProfileReviewsUiTexts,
    isRateEnabled: Boolean,
    onAdvertClick: () -> Unit,
    onRateClick: () -> Unit,
    onDealFailedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        val shape = RoundedCornerShape(Dimens.size4x)
        // Both the image and the title block at 73 call onAdvertClick, so tapping either area
        // opens the advert.
        AppAsyncImage(
            imageUrl = review.adImageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .height(CardImageHeight)
                .clip(RoundedCornerShape(Dimens.size4x))
                .clickable(onClick = onAdvertClick),
            shape = shape
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size3x)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onAdvertClick)) {
                    // Title may wrap to two lines and is ellipsized past that; the executor name
                    // below is limited to one line.
                    Text(
                        text = review.advertTitle,
                        style = MaterialTheme.appTypography.body1.Bold,
                        color = MaterialTheme.colorScheme.textPrimary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Text(
                        text = review.executorName,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                ChannelBadges(review)
            }
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                // Rate button is left out entirely when its label is blank, e.g. "" or "  "; the
                // deal-failed button at 104 has no such check and always renders.
                if (uiTexts.rateAction.isNotBlank()) {
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = uiTexts.rateAction,
                        height = Dimens.size12x,
                        enabled = isRateEnabled,
                        onClick = onRateClick,
                    )
                }
                // Uses the same isRateEnabled flag as the rate button, so both actions are enabled
                // or disabled together.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiTexts.dealFailedAction,
                    height = Dimens.size12x,
                    enabled = isRateEnabled,
                    onClick = onDealFailedClick,
                )
            }
        }

    }
}

@Composable
private fun ChannelBadges(review: ProfileReview) {
    // Skips the row only when both the date label and the channel label are blank, with a null
    // channel counted as blank. If just one is blank, both badges are still emitted, one of them
    // with empty text.
    if (review.dateLabel.isBlank() && (review.channel?.label ?: "").isBlank()) return

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // Passing null gives the date badge the neutral textSecondary tint.
        ReviewBadge(
            text = review.dateLabel,
            vector = Card24.icCalendar,
            color = channelColor(null),
        )
        ReviewBadge(
            text = review.channel?.label ?: "",
            vector = channelIcon(review.channel?.channel),
            color = channelColor(review.channel?.channel),
        )
    }
}


/**
 * Returns null for UNKNOWN or a missing channel, so that badge gets no icon. The when covers every
 * enum value plus null, so adding a ContactChannel member requires a new branch here.
 */
private fun channelIcon(channel: ContactChannel?): ImageVector? = when (channel) {
    ContactChannel.WHATSAPP -> Card24.icWhatsapp
    ContactChannel.PHONE -> Basic24.icPhoneFill
    ContactChannel.MESSAGE -> Basic24.icChatCircle
    ContactChannel.UNKNOWN, null -> null
}

/**
 * Composable because two branches read MaterialTheme. PHONE, UNKNOWN and null all share
 * textSecondary, so only WHATSAPP and MESSAGE get their own colors.
 */
@Composable
private fun channelColor(channel: ContactChannel?): Color = when (channel) {
    ContactChannel.WHATSAPP -> AccentColors.whatsappColor
    ContactChannel.PHONE -> MaterialTheme.colorScheme.textSecondary
    ContactChannel.MESSAGE -> Blue500
    ContactChannel.UNKNOWN, null -> MaterialTheme.colorScheme.textSecondary
}
