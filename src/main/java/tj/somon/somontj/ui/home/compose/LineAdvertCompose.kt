/*
 * Draws one advert as a card for a vertical list. LineAdvertCompose stacks an optional business
 * header, the image pager, a price row with a favourite toggle, optional credit labels, the title,
 * attributes and city/time text, and passes taps back through the caller's lambdas. ImageBlock
 * pages through the advert photos, with AdvertImage drawing each page, and keeps a per-advert flag
 * that turns on the paging extras after one second. CompanyBlock tints the business header from
 * the user's hex colour string. LineAdvertLoading is a shimmer placeholder laid out like the
 * card's image and text rows.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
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
import com.syverix.advertitem.ui.ImagesDotsIndicator
import com.syverix.coreui.items.attribute.AttributesRow
import com.syverix.domain.ad.toAttribute
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale500
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.RoundedTopConcaveBottomShape
import com.aldenex.compose.ShimmerEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import net.syverix.jacars.R
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User

@Composable
fun LineAdvertCompose(
    liteAd: LiteAd,
    isEmongoliaVisible: Boolean,
    onItemClicked: (LiteAd) -> Unit,
    onFavoriteChanged: (LiteAd, Boolean) -> Unit,
    onAuthorClicked: (User) -> Unit,
    onImageScrolled: (LiteAd) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the ripple's press state lives across recompositions instead of being replaced
    // by a new source each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping happens before clickable, so the ripple stays inside the rounded card corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(interactionSource = interactionSource, indication = ripple()) {
                onItemClicked.invoke(liteAd)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Business users get the company header above the image, and the image is then shifted up
        // to meet it.
        val isB2B = liteAd.user.isBusinessUser
        if (isB2B) {
            CompanyBlock(user = liteAd.user, onClick = onAuthorClicked)
        }
        // offset only moves where the image is drawn, not where it is laid out. Content below
        // keeps its place, so the visible gap under the image grows by Dimens.size2x for business
        // adverts.
        ImageBlock(
            liteAd = liteAd,
            onImageScrolled = onImageScrolled,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = if (isB2B) (-Dimens.size2x) else 0.dp)

        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // alignByBaseline on each child lines up the h3 price, the smaller h4 struck-through
            // start price and the label along one text baseline, not by their box edges.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
            ) {
                // Only null falls through. For example, priceText = null and price_description =
                // "negotiable" shows "negotiable", while an empty priceText is shown as empty text
                // and the call_for_price string is not reached.
                val mainPriceText = liteAd.priceText
                    ?: liteAd.price_description
                    ?: stringResource(id = R.string.call_for_price)
                Text(
                    text = mainPriceText,
                    modifier = Modifier.alignByBaseline(),
                    color = colorResource(id = R.color.text_primary),
                    style = MaterialTheme.appTypography.h3.bold,
                )
                val startPriceText = liteAd.startPriceText
                // The old price is drawn struck through only when it is non-null and
                // non-blank-length, so an empty string hides it.
                if (!startPriceText.isNullOrEmpty()) {
                    Text(
                        text = startPriceText,
                        modifier = Modifier.alignByBaseline(),
                        color = colorResource(id = R.color.text_secondary),
                        style = MaterialTheme.appTypography.h4.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
                EmongoliaLabel(
                    info = liteAd.user?.emongolia,
                    showVerification = isEmongoliaVisible,
                    modifier = Modifier.alignByBaseline(),
                    onClick = onEmongoliaClick
                )
            }
            // The callback gets the new favourite value from FavoriteIcon and pairs it with this
            // advert. The card does not change liteAd.isFavorite itself.
            FavoriteIcon(liteAd.isFavorite, { isFavorite ->
                onFavoriteChanged.invoke(liteAd, isFavorite)
            })
        }
        // Credit labels and their spacer appear only for adverts flagged as in the credit bank.
        if (liteAd.isInCreditBank) {
            Spacer(modifier = Modifier.height(Dimens.size1x))
            CreditLabels(liteAd.creditAttrs)
        }
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null title becomes an empty line; surrounding whitespace is trimmed before the
        // three-line ellipsis limit is applied.
        Text(
            text = liteAd.title?.trim().orEmpty(),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.appTypography.body2
        )
        // The spacer is inside the check, so an advert without attributes leaves no gap between
        // the title and the city/time text.
        if (!liteAd.attrsVisible.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size2x))
            AttributesRow(
                MaterialTheme.colorScheme.textSecondary,
                liteAd.attrsVisible?.map(AttributeVisible::toAttribute) ?: emptyList()
            )
        }
        if (!liteAd.cityAndTimeText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size2x))
            Text(
                text = liteAd.cityAndTimeText,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}

@Composable
fun ImageBlock(
    liteAd: LiteAd,
    onImageScrolled: (LiteAd) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 1.41 width-to-height ratio matches the placeholder image in LineAdvertLoading, so the
    // shimmer and the loaded card take the same height.
    Box(modifier = modifier.aspectRatio(1.41f)) {
        // Paging, dots and labels are enabled one second after the advert is first shown
        val isSimpleView = rememberSaveable(liteAd.id) { mutableStateOf(true) }
        // Keyed on the advert id, so reusing this composable for another advert restarts the
        // timer. After state restore the flag is already false and the delay is skipped.
        LaunchedEffect(key1 = liteAd.id) {
            if (isSimpleView.value) {
                delay(1000)
                isSimpleView.value = false
            }
        }

        // An advert with no images still gets one page with an empty model, so the pager always
        // has at least one page and AdvertImage shows its error placeholder.
        val images = liteAd.images.orEmpty().ifEmpty { listOf("") }
        val pagerState = rememberPagerState { images.size }
        // Swiping is allowed only with two or more pages. It is allowed even in the simple view,
        // so a user can change page before the dots appear.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.size2x,
            userScrollEnabled = images.size > 1,
            pageContent = { index ->
                AdvertImage(image = images[index])
            }
        )

        if (images.size > 1 && !isSimpleView.value) {
            // The effect exists only once the simple view has ended. snapshotFlow first emits the
            // current page, so a page already changed during the first second is reported at once.
            // After that each move to a page other than 0 calls onImageScrolled; for example,
            // swiping 0→1→2→0 calls it twice.
            LaunchedEffect(key1 = pagerState) {
                snapshotFlow { pagerState.currentPage }.collectLatest { currentPage ->
                    if (currentPage != 0) {
                        onImageScrolled(
                            liteAd
                        )
                    }
                }
            }

            ImagesDotsIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Dimens.size3x)
            )
        }
        // Premium and viewed labels are drawn in both the simple and the full view. The label list
        // waits until the simple view ends.
        PremiumLabel(liteAd = liteAd, modifier = Modifier.padding(Dimens.size2x))
        ViewedLabel(liteAd)
        if (!isSimpleView.value) {
            LabelListCompose(
                labels = liteAd.labels,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = Dimens.size2x, bottom = Dimens.size1x)
            )
        }
    }
}

@Composable
fun AdvertImage(
    image: String,
    shape: Shape = RoundedCornerShape(Dimens.size2x)
) {
    // Each page builds its own request with crossfade, so a loaded photo fades in over the loading
    // placeholder.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(image)
        .crossfade(true)
        .build()
    // SubcomposeAsyncImage lets the loading shimmer and the missing-photo drawable be composables.
    // All three states use Crop, so they fill the same clipped shape.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(shape),
        loading = {
            Image(
                painter = painterResource(id = R.drawable.ic_default_shimmer),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        },
        error = {
            Image(
                painter = painterResource(id = R.drawable.ic_missing_photo),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        },
        contentScale = ContentScale.Crop
    )
}

@Composable
fun CompanyBlock(
    user: User,
    onClick: (User) -> Unit,
    modifier: Modifier = Modifier
) {
    // The "#" is stripped and then added back, so both "#1A2B3C" and "1A2B3C" parse to the same
    // colour.
    val companyHeaderColour = ((user.cardHeaderColour.orEmpty())).replace("#", "")
    // A value parseColor rejects, such as a three-digit "abc", throws and falls back to
    // greyscale_0. A missing or empty colour uses background_primary instead.
    val startColor = if (companyHeaderColour.isNotEmpty()) {
        try {
            Color(android.graphics.Color.parseColor("#$companyHeaderColour"))
        } catch (e: Exception) {
            colorResource(id = R.color.greyscale_0)
        }
    } else colorResource(id = R.color.background_primary)

    // Light text is used whenever a header colour string is present, and dark text only for the
    // default background.
    val textColor = if (companyHeaderColour.isNotEmpty()) greyscale0 else greyscale500

    // The fixed 62.dp height includes the 10.dp top and 18.dp bottom padding, which leaves 34.dp
    // for the logo and name. The larger bottom padding keeps the content above the part of the
    // header the shifted image covers.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .border(
                1.dp,
                Color(0x40000000),
                RoundedTopConcaveBottomShape(
                    Dimens.size2x,
                    Dimens.size2x,
                    Dimens.size2x,
                    Dimens.size2x
                )
            )
            .background(
                startColor,
                RoundedTopConcaveBottomShape(
                    Dimens.size2x,
                    Dimens.size2x,
                    Dimens.size2x,
                    Dimens.size2x
                )
            )
            .padding(horizontal = Dimens.size4x)
            .padding(top = 10.dp, bottom = 18.dp)

            .clickable { onClick(user) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a logo, its weight(1f) takes the free width and pushes the name row to the end.
        // Without a logo, the name row is the only child and starts at the left edge.
        if (!user.logo.isNullOrEmpty()) {
            AsyncImage(
                model = user.logo,
                contentDescription = null,
                modifier = Modifier
                    .height(Dimens.companyLogoHeight)
                    .weight(1f),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            modifier = Modifier.padding(start = Dimens.size2x)
        ) {
            // The first non-null of company name, legal name and user name is shown on one line,
            // cut with an ellipsis.
            Text(
                user.companyName ?: user.legalName ?: user.name,
                modifier = Modifier,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (user.isVerified) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified_user),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSizeS)
                )
            }
        }
    }
}

@Composable
fun LineAdvertLoading(modifier: Modifier = Modifier) {
    // Every placeholder block is clipped before it is filled, so each grey shape has rounded
    // corners.
    val shimmerColor = MaterialTheme.colorScheme.backgroundTertiary
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the same 1.41 ratio as ImageBlock, so the list does not jump when real adverts
        // replace the placeholder.
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerColor),
            durationMillis = 1000
        )
        Row(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The 55%-wide bar stands for the price. SpaceBetween pushes the size8x square to the
            // end, where the favourite icon sits in the real card.
            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .height(Dimens.size8x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
                durationMillis = 1000
            )
            ShimmerEffect(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor)
                    .size(Dimens.size8x),
                durationMillis = 1000
            )
        }
        // Three text bars follow, full, full and 75% width, shaped like the title and detail lines
        // under the price.
        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size3x)
                .fillMaxWidth()
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerColor),
            durationMillis = 1000
        )
        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth()
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerColor),
            durationMillis = 1000
        )
        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(0.75f)
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerColor),
            durationMillis = 1000
        )
    }
}
