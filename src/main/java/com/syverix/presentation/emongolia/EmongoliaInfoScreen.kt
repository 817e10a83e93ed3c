/*
 * Draws a verification card: a rounded, clipped column with the logo on top, then a padded block
 * with a bold heading, a verified line with a tinted check icon, an optional message row and an
 * optional link button. What shows depends only on the two EmongoliaInfoState fields read here.
 * The button's click goes straight to linkClick, so the caller decides what linking does.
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

/**
 * Holds no state of its own: everything shown comes from uiState and string resources, and the
 * only event out is linkClick.
 */
@Composable
internal fun EmongoliaInfoScreen(
    uiState: EmongoliaInfoState,
    linkClick: () -> Unit
) {
    // Clipping follows fillMaxWidth, so all children, including the logo, are cut to the rounded
    // shape at full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EmongoliaLogo()

        // Padding applies only to this inner column, not to the logo above it.
        Column(
            modifier = Modifier.padding(Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.this_account_is_verified_by_e_mongolia),
                style = MaterialTheme.appTypography.h3.bold,
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.height(Dimens.size5x))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription makes the icon decorative, and align(Top) keeps it
                // beside the first line when the text wraps.
                Image(
                    imageVector = Card24.icVerifiedFill,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.iconSizeS)
                        .align(Alignment.Top),
                    colorFilter = ColorFilter.tint(color = textPrimaryLinkLight)
                )
                Spacer(modifier = Modifier.width(Dimens.size2x))
                Text(
                    text = stringResource(id = R.string.this_account_has_a_verified_association_with_e_mongolia),
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
            Spacer(modifier = Modifier.height(Dimens.size4x))
            // When verifyMsg is null, the whole row, icon included, is skipped, but the size4x
            // spacer above still shows.
            uiState.verifyMsg?.let { verifyMsg ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Aligned to the top and pushed down 2.dp, so the icon stays by the first line
                    // even if the message wraps.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calendar_fill_16),
                        contentDescription = "verify since",
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(Dimens.iconSizeS)
                            .align(Alignment.Top),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )

                    Spacer(modifier = Modifier.width(Dimens.size2x))
                    Text(
                        text = verifyMsg,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            // The size9x gap comes with the button, so hiding the button removes its spacing too.
            if (uiState.showLinkButton) {
                Spacer(modifier = Modifier.height(Dimens.size9x))
                LinkMyAccount(linkClick)
            }
            // Bottom spacing is always present, whether or not the button shows.
            Spacer(modifier = Modifier.height(Dimens.size8x))
        }
    }
}
