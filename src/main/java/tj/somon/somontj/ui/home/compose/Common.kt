/*
 * Shared composables that draw the small badges and icons placed on or beside an ad card. Each one
 * renders a single element, or nothing, depending on flags read from the LiteAd, EmongoliaInfo or
 * CreditAttribute it is given. None of them keeps state: the caller owns the favorite toggle's
 * checked value and handles clicks through the callbacks. ViewedLabel is a BoxScope extension, so
 * it can only be called inside a Box, where it pins itself to the bottom-end corner.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcVerifiedFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.creditLabelBackground
import com.syverix.palette.creditLabelText
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.pink
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

import net.syverix.jacars.R

import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

/**
 * Draws a verified icon tinted with the link color, and hands the same info object back to onClick
 * when it is tapped.
 */
@Composable
fun EmongoliaLabel(
    info: EmongoliaInfo?,
    showVerification: Boolean,
    modifier: Modifier = Modifier,
    onClick: (EmongoliaInfo) -> Unit,
) {
    // All three conditions must hold to draw anything. For example, verified info with
    // showVerification false returns early, so no Image enters composition.
    if (info == null || !info.isEmongoliaVerify || !showVerification) return
    // Because padding comes before clickable in the chain, the size1x padding lies outside the
    // tappable area.
    Image(
        imageVector = Card24.IcVerifiedFill,
        contentDescription = null,
        modifier = modifier
            .wrapContentSize()
            .padding(Dimens.size1x)
            .clickable { onClick(info) },
        colorFilter = ColorFilter.tint(textPrimaryLinkLight),
    )
}

@Composable
fun CreditLabels(creditAttribute: CreditAttribute, modifier: Modifier = Modifier) {
    // Places the label pill first, with the optional payment text after it, both centered
    // vertically.
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Background is applied before padding, so the rounded colored pill also covers the 4 dp
        // by 2 dp inner spacing.
        Text(
            text = stringResource(R.string.imei_in_credit),
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.creditLabelBackground,
                    shape = RoundedCornerShape(Dimens.size1x),
                )
                .padding(horizontal = 4.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.creditLabelText,
            style = MaterialTheme.appTypography.caption,
        )
        // An empty monthlyPayment leaves only the pill. Any non-empty value, even whitespace, adds
        // the second text.
        if (creditAttribute.monthlyPayment.isNotEmpty()) {
            // The raw monthlyPayment string is passed as the format argument of the resource.
            Text(
                text = stringResource(R.string.in_credit_period, creditAttribute.monthlyPayment),
                modifier = Modifier.padding(start = 6.dp),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}

@Composable
fun ImageJobError() {
    // Fills all available space with the secondary background and centers a job icon of iconSize.
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.backgroundSecondary), contentAlignment = Alignment.Center) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_job_fill),
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

@Composable
fun FavoriteIcon(checked: Boolean, onFavoriteChanged: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Stateless toggle: a tap calls onFavoriteChanged with the new value. The icon only changes
    // once the caller passes that value back as checked.
    IconToggleButton(checked = checked, onCheckedChange = onFavoriteChanged, modifier = modifier.size(Dimens.iconSize)) {
        Icon(
            imageVector = ImageVector.vectorResource(id = if (checked) R.drawable.ic_favorite_active else R.drawable.ic_favorite),
            contentDescription = "Favorite Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = if (checked) pink else MaterialTheme.colorScheme.iconPrimary,
        )
    }
}

@Composable
fun PremiumLabel(liteAd: LiteAd, modifier: Modifier = Modifier) {
    // Premium wins when both flags are set. With neither flag set, nothing is drawn.
    if (liteAd.isInPremium || liteAd.isInTop) {
        Image(
            painter = painterResource(id = if (liteAd.isInPremium) R.drawable.ic_advert_premium else R.drawable.ic_advert_top),
            contentDescription = null,
            modifier = modifier,
        )
    }
}

@Composable
fun BoxScope.ViewedLabel(liteAd: LiteAd, modifier: Modifier = Modifier) {
    // Draws nothing for unviewed ads. The eye sits in the bottom-end corner of the enclosing Box,
    // inset by size2x.
    if (liteAd.isViewed) {
        Image(
            painter = painterResource(id = R.drawable.ic_eye),
            contentDescription = null,
            modifier = modifier
                .align(Alignment.BottomEnd)
                .padding(Dimens.size2x),
        )
    }
}
