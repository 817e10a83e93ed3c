/*
 * Draws the seller card on an advert detail screen with Jetpack Compose: an avatar with an online
 * ring and verification marks, an optional list of contact channels, and a footer with a complaint
 * link and a copyable advert number. AdvertSellerBlock reads its fields from
 * AdvertSellerBlockState and hands them to private section composables. Taps travel back up as
 * AdvertDetailRedesignEvent values through one onEvent callback, so the block keeps no screen
 * state of its own. The only local state is a remembered text width that places the verified badge
 * after the seller name, and a coroutine scope for clipboard writes.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icCall
import com.syverix.icons._24.basic.icChat
import com.syverix.icons._24.basic.icFileCv
import com.syverix.icons._24.card.icEmail
import com.syverix.icons._24.card.icWhatsapp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.eMongoliaBlockColor
import com.syverix.palette.greyscale0
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.Separator
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Stateless entry point. Everything shown comes from state, isLoading only swaps the complaint
 * link for a spinner, and every interaction is sent through onEvent instead of being handled here.
 */
@Composable
fun AdvertSellerBlock(
    state: AdvertSellerBlockState,
    isLoading: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    // The card sits on a 12.dp rounded background. Its padding is uneven: the top inset (size7x)
    // is larger than the sides and bottom (size4x).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(12.dp))
            .padding(
                start = Dimens.size4x,
                top = Dimens.size7x,
                end = Dimens.size4x,
                bottom = Dimens.size4x,
            )
    ) {
        // The seller tap event carries authorId and sellerName read from the state at composition
        // time, so new state gives a new lambda with the current values.
        SellerInfoSection(
            sellerName = state.sellerName,
            verified = state.isVerified,
            online = state.isOnline,
            eMongoliaShown = state.isEMongoliaShown,
            memberSinceLabel = state.memberSinceLabel,
            activeAdsCount = state.activeAdsCount,
            logoUrl = state.logoUrl,
            logoBrandColor = state.logoBrandColor,
            onSellerClick = {
                onEvent(
                    AdvertDetailRedesignEvent.ShowAdvertAuthorDetail(
                        authorId = state.authorId,
                        name = state.sellerName,
                    ),
                )
            },
            onEMongoliaClick = {
                onEvent(AdvertDetailRedesignEvent.OnEMongoliaClick)
            },
        )
        // The contacts heading and list are skipped together when there are no channels, which
        // leaves no stray label or gap. The options row below is still drawn.
        if (state.contactChannels.isNotEmpty()) {
            Spacer(modifier = Modifier.size(size = Dimens.size6x))

            Text(
                text = stringResource(R.string.advertise_contacts),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium,
                modifier = Modifier
                    .padding(start = Dimens.size2x),
            )

            Spacer(modifier = Modifier.size(size = Dimens.size2x))

            ContactButtonsSection(
                channels = state.contactChannels,
                onEvent = onEvent,
            )
        }

        // Always composed, even when it ends up empty because complaints are off and the advert
        // number is null or empty.
        AdditionalOptionsSection(
            isLoading = isLoading,
            canComplain = state.canComplain,
            complainText = state.complainText,
            advertNumber = state.advertNumber,
            onComplainClick = {
                onEvent(AdvertDetailRedesignEvent.OnComplainClick)
            },
        )
    }
}

@Composable
private fun SellerInfoSection(
    sellerName: String,
    verified: Boolean,
    online: Boolean,
    eMongoliaShown: Boolean,
    memberSinceLabel: String,
    activeAdsCount: String,
    logoUrl: String?,
    logoBrandColor: String?,
    onSellerClick: () -> Unit,
    onEMongoliaClick: () -> Unit,
) {
    // The whole row, avatar and text together, is one click target that opens the author details.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth().clickable { onSellerClick.invoke() },
    ) {
        // An online seller gets a textPositive ring. Offline uses backgroundSecondary, so the ring
        // is still drawn but in a muted colour.
        val onlineBorderColor =
            if (online) {
                MaterialTheme.colorScheme.textPositive
            } else {
                MaterialTheme.colorScheme.backgroundSecondary
            }

        // Modifier order matters here. Background and border are drawn at full size before clip
        // and padding, so the logo sits size1x inside the 2.dp ring. A non-empty logoBrandColor
        // such as "#1A2B3C" is parsed with toColorInt; null or "" falls back to greyscale0.
        Box(
            modifier =
                Modifier
                    .size(Dimens.size20x)
                    .background(
                        color = logoBrandColor.takeIf { !it.isNullOrEmpty() }?.let { Color(it.toColorInt()) } ?: greyscale0,
                        shape = RoundedCornerShape(Dimens.size10x),
                    )
                    .border(
                        width = 2.dp,
                        color = onlineBorderColor,
                        shape = RoundedCornerShape(Dimens.size10x),
                    )
                    .clip(RoundedCornerShape(Dimens.size10x))
                    .padding(Dimens.size1x),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null or empty URL shows the bundled avatar without starting a request. A failed
            // load shows the same drawable through the error slot, so both cases look alike.
            if (logoUrl.isNullOrEmpty()) {
                Image(
                    painter = painterResource(R.drawable.ic_avatar),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // The subcompose variant is used so the error state can be a composable Image, not
                // just a painter.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(logoUrl).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    error = {
                        Image(
                            painter = painterResource(R.drawable.ic_avatar),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                )
            }
        }
        Spacer(modifier = Modifier.width(width = Dimens.size4x))

        // weight(1f) gives the text column whatever width is left after the avatar and the spacer.
        Column(modifier = Modifier.weight(1f)) {
            val textPrimary = MaterialTheme.colorScheme.textPrimary

            // Holds the pixel x of the first line's right edge. It is null until the first text
            // layout, so the badge appears only after the name has been measured once.
            val textWidth = remember { mutableStateOf<Float?>(null) }
            val localDensity = LocalDensity.current

            // BoxWithConstraints exposes the available width, so the name can leave room for the
            // badge. Children stack at the top start, so the badge's offset is measured from the
            // text's left edge.
            BoxWithConstraints {
                val maxWidth = maxWidth

                // The width cap reserves 20.dp when verified and 4.dp otherwise. For example, with
                // 200.dp available a verified name wraps or ellipsizes within 180.dp, over at most
                // two lines.
                Text(
                    text = sellerName,
                    color = textPrimary,
                    style = MaterialTheme.appTypography.h3.bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.widthIn(max = maxWidth - if (verified) 20.dp else 4.dp),
                    onTextLayout = {
                        if (it.lineCount > 0) {
                            textWidth.value = it.getLineRight(0)
                        }
                    },
                )

                if (verified && textWidth.value != null) {
                    // Converts pixels to dp and adds a 4.dp gap. For example, a first line ending
                    // at 300px at density 2.0 puts the icon 154.dp from the left and 6.dp down.
                    val xDp = with(localDensity) { textWidth.value!!.toDp() } + 4.dp

                    Icon(
                        painter = painterResource(R.drawable.ic_verified_fill),
                        contentDescription = "Verified",
                        tint = MaterialTheme.colorScheme.brandColor(),
                        modifier =
                            Modifier
                                .offset(
                                    xDp,
                                    6.dp,
                                )
                                .size(Dimens.iconSizeS),
                    )
                }
            }

            // Both labels arrive already formatted as strings; no counting or date formatting
            // happens here.
            Text(
                text = memberSinceLabel,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body1,
            )

            Spacer(modifier = Modifier.height(height = 2.dp))

            Text(
                text = activeAdsCount,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body1,
            )

            // The eMongolia row appears under the stats only when the state flag is set.
            if (eMongoliaShown) {
                EMongoliaSection(
                    onClick = onEMongoliaClick,
                )
            }
        }
    }
}

@Composable
private fun ContactButtonsSection(
    channels: List<ContactChannelState>,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.backgroundSecondary,
                    RoundedCornerShape(Dimens.size3x),
                ),
    ) {
        // Each channel becomes a full-width row of buttonSize height. Because padding comes after
        // clickable, the ripple covers the whole row. A tap only sends OnContactClick with the
        // channel's type; the block does not act on the contact itself.
        channels.forEachIndexed { index, channel ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size4x),
                modifier =
                    Modifier.fillMaxWidth()
                        .height(Dimens.buttonSize)
                        .clickable {
                            onEvent(AdvertDetailRedesignEvent.OnContactClick(type = channel.type))
                        }
                        .padding(start = Dimens.size4x, end = Dimens.size6x),
            ) {
                // The icon comes from the channel type alone, so two channels of the same type
                // share an icon and differ only by title.
                Icon(
                    imageVector = channel.type.toIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.iconPrimary,
                )

                Text(
                    text = channel.title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body1,
                )
            }

            // add separator between buttons, except the last one
            if (index < channels.lastIndex) {
                // Separators use the theme background colour, inset by size4x on both sides, so
                // they do not reach the rounded edges.
                Separator(
                    color = MaterialTheme.colorScheme.background,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x),
                )
            }
        }
    }
}

@Composable
private fun AdditionalOptionsSection(
    isLoading: Boolean,
    canComplain: Boolean,
    complainText: String,
    advertNumber: String?,
    onComplainClick: () -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    // Needed because setClipEntry on the Compose clipboard is a suspend function and cannot run
    // directly in the click handler.
    val scope = rememberCoroutineScope()
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 8.dp,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When complaints are off, nothing is drawn on the left. SpaceBetween with a single child
        // then places the advert number at the start of the row, not the end.
        if (canComplain) {
            // While loading, a 16.dp spinner replaces the link, so there is no clickable complaint
            // text during that time.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    strokeWidth = 1.dp,
                )
            } else {
                Text(
                    text = complainText,
                    color = MaterialTheme.colorScheme.textPrimaryLink,
                    style = MaterialTheme.appTypography.body2.medium,
                    modifier = Modifier.clickable { onComplainClick.invoke() },
                )
            }
        }
        // A null or empty number hides both the text and its copy action.
        if (!advertNumber.isNullOrEmpty()) {
            Text(
                text = advertNumber,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
                modifier = Modifier.clickable{
                    // The copy runs in a launched coroutine while the toast at the end of the
                    // handler shows at once, so the toast does not wait for the clipboard write to
                    // finish.
                    scope.launch {
                        // "Advert number" is only the ClipData label; the copied text is the
                        // number string itself.
                        val clipData = ClipData.newPlainText("Advert number", advertNumber)
                        clipboard.setClipEntry(ClipEntry(clipData))
                    }
                    Toast.makeText(context, R.string.ad_has_been_copied, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

/**
 * Only the eMongolia logo is clickable; the icon and "verified" label beside it are not.
 */
@Composable
private fun EMongoliaSection(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.height(26.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reuses the verified drawable, tinted with eMongoliaBlockColor so it differs from the
        // brand-coloured badge next to the name.
        Icon(
            painter = painterResource(R.drawable.ic_verified_fill),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.eMongoliaBlockColor,
            modifier = Modifier.padding(end = 6.dp).size(Dimens.size4x),
        )
        Text(
            text = stringResource(R.string.verified),
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.eMongoliaBlockColor,
        )

        // Fixed 8.dp gap between the label and the logo inside the 26.dp-high row.
        Spacer(modifier = Modifier.size(size = 8.dp))

        // FillHeight scales the logo to a 15.dp height, and its width follows the drawable's
        // aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_emongolia),
            contentDescription = null,
            modifier = Modifier.height(15.dp).clickable(onClick = onClick),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Because the when is used as an expression, every ContactChannelType must have a branch for this
 * to compile. UNKNOWN falls back to the same call icon as CALL.
 */
private fun ContactChannelType.toIcon(): ImageVector =
    when (this) {
        ContactChannelType.CALL -> ArrowsAndActions24.icCall
        ContactChannelType.CHAT -> Basic24.icChat
        ContactChannelType.WHATSAPP -> Card24.icWhatsapp
        ContactChannelType.EMAIL -> Card24.icEmail
        ContactChannelType.CV -> Basic24.icFileCv
        ContactChannelType.UNKNOWN -> ArrowsAndActions24.icCall
    }
