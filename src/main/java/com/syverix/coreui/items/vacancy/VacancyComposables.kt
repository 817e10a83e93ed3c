/*
 * Draws one vacancy card in Jetpack Compose from a VacancyItem, stacked top to bottom: a viewed
 * badge, the title with a favorite heart, an ad-type badge beside the salary, optional attributes,
 * the description, and an author/location row with an optional brand image. No state is held here;
 * every row reads the item passed in, so a change only shows once the caller supplies a new item.
 * Taps leave only through onEvent: the card emits VacancyClicked and the heart emits
 * FavoriteClicked. Rows with nothing to show (not viewed, NORMAL ad type, empty attributes,
 * description or brand image) emit no layout.
 */
package com.syverix.coreui.items.vacancy

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.coreui.items.attribute.AttributesRow
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.decorJewel
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable
import net.syverix.jacars.R

/**
 * Root card; the caller's modifier comes first in the chain, then the fixed horizontal inset and
 * the card-wide click handler.
 */
@Composable
fun VacancyItemComposable(
    item: VacancyItem,
    onEvent: (VacancyEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .noRippleClickable { onEvent(VacancyEvent.VacancyClicked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ViewedRow(item.isViewed)
        TitleRow(item, onEvent)
        SalaryRow(item)
        // Skipping the empty case also drops the 2dp vertical padding, so no blank gap is left
        // between salary and description.
        if (item.attributes.isNotEmpty()) {
            AttributesRow(
                MaterialTheme.colorScheme.textPrimary,
                item.attributes,
                Modifier.padding(vertical = 2.dp)
            )
        }
        DescriptionRow(item)
        // Fixed gap that separates the text body from the author/meta block.
        Spacer(modifier = Modifier.height(Dimens.size2x))
        AdMetaInfoRow(item)
    }
}

@Composable
fun VacancyItemAdTypeComposable(
    adType: VacancyItemAdType,
    modifier: Modifier = Modifier
) {
    // Both vals are declared without a value; Kotlin requires every when branch either to assign
    // both or to leave the function, which NORMAL does.
    @ColorRes val colorRes: Int
    @StringRes val labelRes: Int
    when (adType) {
        VacancyItemAdType.PREMIUM -> {
            colorRes = R.color.colorPremium
            labelRes = R.string.vacancy_premium_label
        }

        VacancyItemAdType.TOP -> {
            colorRes = R.color.colorTop
            labelRes = R.string.vacancy_top_label
        }

        VacancyItemAdType.NORMAL -> {
            // Returning early draws nothing at all, so the end padding SalaryRow passes in is also
            // dropped and the salary text starts at the row's left edge.
            return
        }
    }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size1x))
            .background(color = colorResource(colorRes))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Text colour is a fixed greyscale resource rather than a theme colour, so it stays the
        // same on both badge backgrounds.
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.padding(vertical = 1.5.dp),
            color = colorResource(R.color.greyscale_900),
            style = MaterialTheme.appTypography.h4.bold
        )
    }
}

@Composable
fun ViewedRow(isViewed: Boolean) {
    // Unviewed items get no badge and take no vertical space.
    if (!isViewed) return
    Box(
        modifier = Modifier
            .padding(bottom = 2.dp)
            .clip(RoundedCornerShape(Dimens.size1x))
            .background(color = MaterialTheme.colorScheme.backgroundTertiary)
            .padding(horizontal = Dimens.size1x, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.viewed),
            modifier = Modifier.padding(vertical = Dimens.size1dp),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.caption
        )
    }
}

@Composable
fun AdMetaInfoRow(item: VacancyItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column all width left after the brand image, so a long author
        // name is ellipsized instead of pushing the image off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The two padding calls add up: 2dp + 1.5dp gives 3.5dp above the name and 2dp
                // below.
                Text(
                    text = item.author,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .padding(top = 1.5.dp, bottom = 2.dp),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body2.medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Any verification type other than NONE shows the same filled badge; only its tint
                // below differs.
                @DrawableRes val icon: Int? = when (item.verificationType) {
                    VerificationType.NONE -> null
                    else -> R.drawable.ic_verified_fill
                }
                // Used as an expression, this when must cover every VerificationType; the NONE
                // colour is computed, but no icon is drawn for it.
                val iconPrimary = when (item.verificationType) {
                    VerificationType.NONE -> MaterialTheme.colorScheme.iconPrimary
                    VerificationType.VERIFIED -> decorJewel
                    VerificationType.EMONGOLIA_VERIFIED ->
                        textPrimaryLinkLight
                }
                // The image is emitted only when a drawable was chosen, so unverified authors show
                // the name alone.
                icon?.let { iconId ->
                    Image(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimens.size1x)
                            .size(Dimens.size4x)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(iconPrimary),
                    )
                }
            }
            // Same stacked padding as the author line, in reverse order: 1.5dp + 2dp = 3.5dp on
            // top, 2dp below; at most two lines before ellipsis.
            Text(
                text = item.whenAndWhere,
                modifier =
                    Modifier
                        .padding(top = 1.5.dp, bottom = 2.dp)
                        .padding(top = 2.dp),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // The brand image is a model string loaded asynchronously by Coil; an empty string skips
        // it and the text column takes the full width. Width is fixed at size15x and the image is
        // cropped to its rounded corners.
        if (item.brandImage.isNotEmpty()) {
            AsyncImage(
                model = item.brandImage,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .width(Dimens.size15x)
                    .clip(RoundedCornerShape(Dimens.size1x)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
fun SalaryRow(item: VacancyItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(bottom = Dimens.size1x),
    ) {
        // The end padding separates the badge from the salary; for NORMAL items the badge
        // composable returns early, so neither badge nor gap appears.
        VacancyItemAdTypeComposable(item.adType, Modifier.padding(end = Dimens.size3x))
        Text(
            text = item.salary,
            modifier = Modifier.padding(vertical = 1.5.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.h4
        )
    }
}

@Composable
fun TitleRow(item: VacancyItem, onEvent: (VacancyEvent) -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the title wrap within the remaining width, keeping the heart pinned at
        // the row's end.
        Text(
            text = item.title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 2.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold
        )
        // Padding after size keeps the tap target at size8x while insetting the drawn icon by
        // size1x on each side.
        Image(
            painter = painterResource(
                id = if (item.isFavorite) R.drawable.ic_favorite_active
                else R.drawable.ic_favorite
            ),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.size8x)
                .padding(Dimens.size1x)
                .noRippleClickable { onEvent(VacancyEvent.FavoriteClicked(!item.isFavorite)) }
        )
    }
}

@Composable
fun DescriptionRow(item: VacancyItem) {
    // An empty description renders nothing; otherwise it is clipped to two lines with an ellipsis.
    if (item.description.isNotEmpty()) {
        Text(
            text = item.description,
            modifier =
                Modifier
                    .padding(top = 1.5.dp, bottom = 2.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
