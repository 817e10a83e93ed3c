/*
 * Builds the account-verification card from top to bottom: the shared header, then a padded column
 * holding a title, two icon-and-text benefit rows and the link button. The screen keeps no state
 * and does no work of its own. Its only behaviour is a tap, which reaches the caller through
 * linkClick by way of LinkMyAccount.
 */
package com.syverix.presentation.emongolia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.icVerifiedFill
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import net.syverix.jacars.R

@Composable
fun EmongoliaAuthScreen(uiState: EmongoliaAuthState, linkClick: () -> Unit) {

    // The corner clip is applied to the outer column, so the header's full-width background image
    // is also trimmed to the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header sits outside the padded inner column, so it runs edge to edge while the
        // content below is inset.
        EmongoliaLogo()

        // This padding applies on all four sides, so the bottom gap of the card is this padding
        // plus the closing spacer.
        Column(
            modifier = Modifier.padding(Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The texts and the thumb icon take onPrimary from the theme and follow theme changes.
            // The verified icon is tinted with the fixed textPrimaryLinkLight, so it does not.
            Text(
                text = stringResource(R.string.verify_your_account_by_e_mongolia),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.appTypography.h3.bold,
            )

            Spacer(modifier = Modifier.height(Dimens.size5x))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The verified icon has no description, so accessibility services read only the
                // text beside it.
                Image(
                    imageVector = Card24.icVerifiedFill,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSizeS),
                    colorFilter = ColorFilter.tint(textPrimaryLinkLight)
                )

                Spacer(modifier = Modifier.width(Dimens.size2x))

                Text(
                    text = stringResource(R.string.your_ad_will_be_marked_as_verified),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.appTypography.body1,
                )
            }

            Spacer(modifier = Modifier.height(Dimens.size4x))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row centres its children vertically, but this icon overrides that with Top
                // alignment and a 2dp top offset. It therefore stays beside the first line of text
                // when the text wraps onto several lines.
                Icon(
                    painter = painterResource(id = R.drawable.ic_thumb_up_fill),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(Dimens.iconSizeS)
                        .align(Alignment.Top),
                    tint = MaterialTheme.colorScheme.onPrimary
                )

                Spacer(modifier = Modifier.width(Dimens.size2x))

                Text(
                    text = stringResource(R.string.advertising_will_receive_more_attention_and_trust),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.appTypography.body1,
                )
            }

            // The gap above the button (size9x) is set separately from the gap below it (size8x),
            // so either can change without affecting the other.
            Spacer(modifier = Modifier.height(Dimens.size9x))

            LinkMyAccount(linkClick)

            Spacer(modifier = Modifier.height(Dimens.size8x))
        }
    }
}
