/*
 * Renders the seller card on an advert detail screen from an AdvertSellerBlockState, and turns
 * every tap into an AdvertDetailEvent passed to one onEvent callback. AdvertSellerBlock is the
 * entry point. It stacks a seller info row, optional verified and online badges, contact buttons
 * and a footer row, choosing each by flags on the state. The private sections share no state; each
 * receives only the fields it needs plus the callback. Job adverts get up to two equal contact
 * buttons, while other adverts get one primary button and an optional menu button.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ic_online
import com.syverix.advertdetails.ui.resources.advert_seller_online_status
import com.syverix.advertdetails.ui.resources.verified
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.icons.resources.Res as CoreIcons
import com.syverix.icons.resources.ic_kebab
import com.syverix.icons.resources.ic_seal_check
import com.syverix.icons.resources.ic_user_circle_32
import com.syverix.icons.resources.ic_verified_fill
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.buttonPrimary
import com.syverix.palette.eMongoliaBlockColor
import com.syverix.palette.greyscale0
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.palette.brandColor
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun AdvertSellerBlock(
    state: AdvertSellerBlockState,
    isMultipleEnabled: Boolean,
    onEvent: (AdvertDetailEvent) -> Unit,
) {
    // Background comes before padding in the chain, so the rounded colour fills the 16dp padding
    // area and the content sits inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click handler is attached to the whole info row, so tapping the name, labels or logo
        // all send ShowAdvertAuthorDetail with the state's authorId and sellerName.
        SellerInfoSection(
            sellerName = state.sellerName,
            isVerified = state.isVerified,
            memberSinceLabel = state.memberSinceLabel,
            activeAdsCount = state.activeAdsCount,
            logoUrl = state.logoUrl,
            logoBrandColor = state.logoBrandColor,
            onLogoClick = {
                onEvent(
                    AdvertDetailEvent.ShowAdvertAuthorDetail(
                        state.authorId,
                        state.sellerName,
                    )
                )
            }
        )

        if (state.isEMongoliaShown) {
            EMongoliaSection(onEvent)
        }

        if (state.isOnline) {
            OnlineComponent(
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        // With an empty channel list the whole contact area is skipped, including its 16dp spacer,
        // so the footer follows the header directly.
        if (state.contactChannels.isNotEmpty()) {
            Spacer(modifier = Modifier.size(16.dp))

            if (state.isJob) {
                ContactJobButtonsSection(
                    channels = state.contactChannels,
                    sendEvent = onEvent
                )
            } else {
                // Outside jobs only the first channel becomes a button. For example, three
                // channels give one primary button for the first channel plus the menu button,
                // since size 3 > 1.
                ContactButtonsSection(
                    state = state.contactChannels.first(),
                    isMultipleEnabled = state.contactChannels.size > 1,
                    sendEvent = onEvent
                )
            }
        }


        // isMultipleEnabled here is the composable's own parameter, not the channel count used
        // above. The footer's callback takes no argument, so it is wrapped to always send
        // OnComplainClick.
        AdditionalOptionsSection(
            isMultipleEnabled = isMultipleEnabled,
            isComplainEnabled = state.canComplain,
            complainLabel = state.complainText,
            advertNumber = state.advertNumber,
            sendEvent = { onEvent(AdvertDetailEvent.OnComplainClick) }
        )
    }
}

@Composable
private fun SellerInfoSection(
    sellerName: String,
    isVerified: Boolean,
    memberSinceLabel: String,
    activeAdsCount: String,
    logoUrl: String?,
    logoBrandColor: String?,
    onLogoClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onLogoClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Store the right offset of the first line (null until measured)
            var lastLineRight by remember { mutableStateOf<Float?>(null) }
            val density = LocalDensity.current

            // BoxWithConstraints exposes the available width, and its stacking lets the verified
            // icon be drawn over the name at a computed offset.
            BoxWithConstraints {
                val maxWidth = this.maxWidth

                Text(
                    text = sellerName,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier.widthIn(
                        max = maxWidth - if (isVerified) {
                            20.dp
                        } else {
                            4.dp
                        }
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = { layoutResult ->
                        // Only take the right offset of the first line
                        if (layoutResult.lineCount > 0) {
                            // getLineRight returns pixels relative to the text's start. With a
                            // two-line name the icon follows the first line, matching the fixed
                            // 6dp vertical offset below.
                            lastLineRight = layoutResult.getLineRight(0)
                        }
                    }
                )

                // lastLineRight is only written from onTextLayout, so the first frame has no icon.
                // The state write then triggers a recomposition that places it. A verified seller
                // whose text never lays out gets no icon.
                if (isVerified && lastLineRight != null) {
                    // lastLineRight is in px (Float) → convert to Dp
                    val offsetX = with(density) { lastLineRight!!.toDp() }

                    Icon(
                        painter = painterResource(CoreIcons.drawable.ic_verified_fill),
                        contentDescription = "Verified",
                        tint = MaterialTheme.colorScheme.brandColor(),
                        modifier = Modifier
                            .offset(x = offsetX + 4.dp, y = 6.dp)
                            .size(Dimens.iconSizeS)
                    )
                }
            }

            Text(
                text = memberSinceLabel,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = activeAdsCount,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        if (logoUrl.isNullOrEmpty() == false) {
            // Strips a leading '#', parses the rest as hex and ORs in a full alpha byte, so
            // "#1A2B3C" becomes opaque 0xFF1A2B3C. An eight-digit value also has its top byte
            // forced to FF. Any parse failure, such as non-hex characters, is caught and falls
            // back to greyscale0, as does a null or empty colour.
            val backgroundColor =
                if (logoBrandColor.isNullOrEmpty()) greyscale0
                else try {
                    Color(
                        logoBrandColor.removePrefix("#").toLong(16) or 0xFF000000
                    )
                } catch (e: Exception) {
                    greyscale0
                }
            // The box is sized and rounded like the placeholder image below, so the row layout
            // does not change between the two branches.
            Box(
                modifier = Modifier
                    .size(Dimens.size11x)
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(22.dp)
                    )
                    .clip(RoundedCornerShape(22.dp)),
                contentAlignment = Alignment.TopStart
            ) {}
        } else {
            // Shown whenever logoUrl is null or empty, regardless of logoBrandColor.
            Image(
                painter = painterResource(CoreIcons.drawable.ic_user_circle_32),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size11x),
            )
        }
    }
}

@Composable
private fun ContactButtonsSection(
    state: ContactChannelState,
    isMultipleEnabled: Boolean,
    sendEvent: (AdvertDetailEvent) -> Unit,
) {
    // The primary button takes the width left after the optional 56dp menu square and the 12dp
    // gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryButton(
            text = state.title,
            modifier = Modifier.weight(1f),
            onClick = {
                sendEvent(AdvertDetailEvent.OnContactClick(state.type))
            }
        )

        if (isMultipleEnabled) {
            // Clipping before the border and clickable keeps both the ripple and the outline
            // inside the same 12dp rounded shape.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.buttonPrimary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable {
                        // Opens the list of all seller contacts by sending ShowContactsSeller with
                        // true.
                        sendEvent(AdvertDetailEvent.ShowContactsSeller(true))
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(CoreIcons.drawable.ic_kebab),
                    contentDescription = "Menu",
                    tint = MaterialTheme.colorScheme.buttonPrimary
                )
            }
        }
    }
}

@Composable
private fun AdditionalOptionsSection(
    isMultipleEnabled: Boolean,
    isComplainEnabled: Boolean,
    complainLabel: String,
    advertNumber: String?,
    sendEvent: () -> Unit,
) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()

    // SpaceBetween puts the complain item at the start and the advert number at the end. If only
    // one of them is shown, it sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.size2x, top = Dimens.size4x, end = Dimens.size2x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isComplainEnabled) {
            // When multiple mode is on, a small spinner replaces the complain link, so the link
            // cannot be tapped in that state.
            if (isMultipleEnabled) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    strokeWidth = 1.dp
                )
            } else {
                Text(
                    text = complainLabel,
                    style = MaterialTheme.appTypography.body2.medium,
                    color = MaterialTheme.colorScheme.textPrimaryLink,
                    modifier = Modifier.clickable { sendEvent() }
                )
            }
        }

        if (advertNumber.isNullOrEmpty() == false) {
            Text(
                text = advertNumber,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary,
                modifier = Modifier.clickable { }
            )
        }
    }
}

@Composable
private fun ContactJobButtonsSection(
    channels: List<ContactChannelState>,
    sendEvent: (AdvertDetailEvent) -> Unit,
) {
    // At most two channels are used and any extras are ignored. The empty check returns without
    // drawing anything, even though the current caller only calls this with a non-empty list.
    val limitedChannels = channels.take(2)

    if (limitedChannels.isEmpty()) return

    // One channel gets a full-width button. Two channels share the row equally through weight(1f)
    // with a 12dp gap.
    if (limitedChannels.size == 1) {
        // Single button - full width
        val channel = limitedChannels.first()
        PrimaryButton(
            text = channel.title,
            modifier = Modifier.fillMaxWidth(),
            onClick = { sendEvent(AdvertDetailEvent.OnContactClick(channel.type)) }
        )
    } else {
        // Two buttons - side by side with equal weight
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            limitedChannels.forEach { channel ->
                PrimaryButton(
                    text = channel.title,
                    modifier = Modifier.weight(1f),
                    onClick = { sendEvent(AdvertDetailEvent.OnContactClick(channel.type)) }
                )
            }
        }
    }
}

/**
 * Draws a fixed 26dp-high badge with a tinted check icon, a "verified" label and a seal image. The
 * optional modifier is applied only to the outer row.
 */
@Composable
private fun EMongoliaSection(
    sendEvent: (AdvertDetailEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(CoreIcons.drawable.ic_verified_fill),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.eMongoliaBlockColor,
            modifier = Modifier
                .padding(end = 6.dp)
                .size(Dimens.size4x)
        )
        Text(
            text = stringResource(Res.string.verified),
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.eMongoliaBlockColor
        )

        Spacer(modifier = Modifier.size(Dimens.size2x))

        // Only the seal image is clickable and sends OnEMongoliaClick. FillHeight scales it to the
        // 15dp height, so its width follows the image's aspect ratio.
        Image(
            painter = painterResource(CoreIcons.drawable.ic_seal_check),
            contentDescription = null,
            modifier = Modifier.height(15.dp)
                .clickable { sendEvent(AdvertDetailEvent.OnEMongoliaClick) },
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Public badge that pairs a small icon and the online-status text, both tinted textPositive with a
 * 4dp gap. Callers position it through the modifier, as AdvertSellerBlock does with 4dp of top
 * padding.
 */
@Composable
fun OnlineComponent(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_online),
            tint = MaterialTheme.colorScheme.textPositive,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size2x),
        )
        Text(
            text = stringResource(Res.string.advert_seller_online_status),
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPositive
        )
    }
}
