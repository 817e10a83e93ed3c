/*
 * Draws one advert as a card in a grid listing, plus a shimmer placeholder shown while cards load.
 * GridAdvertCompose stacks the image block, price row, optional credit labels, title and
 * city-and-time line in a column. A tap anywhere on that column goes to onItemClicked, while the
 * favourite toggle and the Emongolia label report through their own callbacks. ImageBlock layers
 * badges over the photo inside one Box, so each later child draws above the ones before it.
 * GridAdvertLoading reuses the card's 1.41 image ratio and corner radius, so the placeholder lines
 * up with the loaded card.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.greyscale0
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import java.math.BigDecimal
import net.syverix.jacars.R
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats

/**
 * Box children are drawn in order: photo, border box, premium label, user logo, labels and viewed
 * label. Each one covers whatever came before it where they overlap.
 */
@Composable
private fun ImageBlock(ad: LiteAd) {
    Box(contentAlignment = Alignment.TopStart) {
        // Only the first image is loaded. When the list is empty the fallback string is used as
        // data, and any failed load shows img_no_photo through the error slot. The shimmer fills
        // the slot until loading ends. With aspectRatio 1.41 a 200dp wide card gets a photo about
        // 142dp tall.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ad.images.firstOrNull() ?: "")
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x)),
            loading = {
                ShimmerEffect(
                    Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                )
            },
            error = {
                Image(
                    painterResource(R.drawable.img_no_photo),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                )
            },
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier.border(
                2.dp,
                color = colorResource(id = R.color.blue),
                shape = RoundedCornerShape(8.dp)
            )
        )
        // Sits at top-start through the Box's default alignment, inset by size1x from the corner.
        PremiumLabel(ad, modifier = Modifier.padding(Dimens.size1x))
        val userLogo = ad.user.logo
        // The logo plate is only composed when the user has a non-null, non-empty logo value.
        if (!userLogo.isNullOrEmpty()) {
            // Falls back to greyscale0 when the header colour is missing or cannot be parsed
            val cardHeaderColor =
                ad.user.cardHeaderColour
                    .orEmpty()
                    .replace("#", "")
                    .let {
                        // The "#" is stripped above and added back here, so "#1A2B3C" and "1A2B3C"
                        // give the same colour. parseColor throws on text it cannot read, and the
                        // catch turns that into the fallback.
                        if (it.isNotEmpty()) {
                            try {
                                Color(android.graphics.Color.parseColor("#$it"))
                            } catch (e: Exception) {
                                greyscale0
                            }
                        } else {
                            greyscale0
                        }
                    }
            // Modifier order matters here. The first padding insets the plate from the top-end
            // corner. Clip and background then paint the rounded coloured plate inside that inset,
            // and the last padding keeps the logo size1x away from the plate edge.
            // ContentScale.Inside only scales a logo down, never up.
            AsyncImage(
                model = ad.user.logo,
                contentDescription = null,
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .size(width = Dimens.size11x, height = Dimens.size8x)
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.size1x, end = Dimens.size1x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(color = cardHeaderColor)
                    .padding(Dimens.size1x),
            )
        }
        // Labels are anchored to the bottom-start corner of the photo, on top of the image.
        LabelListCompose(
            labels = ad.labels,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = Dimens.size1x, bottom = Dimens.size1x),
        )
        // Composed last, so it draws above every other layer in the Box.
        ViewedLabel(ad)
    }
}

@Composable
fun GridAdvertCompose(
    liteAd: LiteAd,
    isEmongolia: Boolean,
    onItemClicked: (LiteAd) -> Unit,
    onFavoriteChanged: (LiteAd, Boolean) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source survives recomposition and the ripple can follow one press
    // across frames.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before clickable, so the ripple stays inside the rounded corners.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onItemClicked(liteAd) }
            )
    ) {
        ImageBlock(liteAd)
        Spacer(Modifier.height(Dimens.size2x))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            FlowRow(Modifier.weight(1f)) {
                // The price text is chosen in order: priceText, then price_description, then the
                // call_for_price string. alignByBaseline puts the price, the old price and the
                // Emongolia label on one text baseline inside the FlowRow.
                Text(
                    text = liteAd.priceText ?: liteAd.price_description
                    ?: stringResource(R.string.call_for_price), modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.appTypography.h3.medium.copy(
                        color = MaterialTheme.colorScheme.textPrimary
                    )
                )

                // A null startPrice counts as zero, so the struck-through old price shows only for
                // a positive value. That check also keeps the !! below from failing. The value is
                // turned into a Double before formatting.
                if ((liteAd.startPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    Text(
                        text = CustomFormats.formatPriceWithConversion(
                            LocalContext.current,
                            liteAd.startPrice!!.toDouble()
                        ),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.appTypography.body1.copy(
                            color = MaterialTheme.colorScheme.textSecondary,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }
                // Gets the user's Emongolia info, which may be null, and the isEmongolia flag as
                // showVerification. Its own click goes to onEmongoliaClick rather than
                // onItemClicked.
                EmongoliaLabel(
                    info = liteAd.user?.emongolia,
                    showVerification = isEmongolia,
                    modifier = Modifier
                        .padding(start = Dimens.size2x)
                        .alignByBaseline(),
                    onClick = onEmongoliaClick
                )
            }
            // FavoriteIcon sits outside the weighted FlowRow, so it keeps its own width. The
            // FlowRow takes the remaining width and wraps. The callback sends the ad together with
            // the new checked state.
            FavoriteIcon(checked = liteAd.isFavorite, onFavoriteChanged = {
                onFavoriteChanged(liteAd, it)
            }, modifier = Modifier.padding(end = Dimens.size1x))
        }
        // The extra spacer and the credit labels appear only for ads in the credit bank.
        if (liteAd.isInCreditBank) {
            Spacer(
                Modifier
                    .height(Dimens.size1x)
            )
            CreditLabels(liteAd.creditAttrs)
        }
        Spacer(
            Modifier
                .height(Dimens.size1x)
        )
        // A null title becomes an empty string and surrounding whitespace is trimmed. The title
        // shows at most two lines, ending in an ellipsis.
        Text(
            text = liteAd.title?.trim().orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2
        )
        Spacer(
            Modifier
                .height(Dimens.size1x)
        )
        // The bottom padding gives the last line some space above the card's lower edge.
        Text(
            text = LocalContext.current.formatCityTime(liteAd), modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size1x),
            style = MaterialTheme.appTypography.body2.copy(
                color = MaterialTheme.colorScheme.textSecondary
            )
        )
    }
}

@Composable
fun GridAdvertLoading(modifier: Modifier = Modifier) {
    // Only the caller's modifier is applied here. Width comes from the bars' fillMaxWidth
    // fractions within whatever space the caller gives.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
        ) {
        // Same 1.41 ratio and corner radius as the photo in ImageBlock, so the placeholder image
        // has the same height as the real one.
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(
                    color = MaterialTheme.colorScheme.backgroundTertiary
                ),
            durationMillis = 1000
        )
        // The two bars at 75% and 60% width stand in for the price and title lines, each size2x
        // below the item above.
        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(0.75f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(
                    color = MaterialTheme.colorScheme.backgroundTertiary
                ),
            durationMillis = 1000
        )
        // Uses the same 1000 ms duration as the other bars.
        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(0.6f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(
                    color = MaterialTheme.colorScheme.backgroundTertiary
                ),
            durationMillis = 1000
        )
    }
}
