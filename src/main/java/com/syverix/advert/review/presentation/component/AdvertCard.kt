/*
 * Renders one AdvertInfo in one of two stateless Compose layouts. The full card shows owner,
 * subtitle, an optional last-contact line and a rounded avatar on the right. The compact row shows
 * a circular avatar on the left, owner and subtitle, and an optional action button on the right.
 * Both take owner, subtitle and avatarUrl from the same model. Both load the avatar through Coil's
 * AsyncImage, with a localized description built from the owner name. The caller's modifier is
 * applied first on each outer container, so it sits outside the card's own width, background and
 * padding.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.advert.review.R
import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/**
 * Takes all its content from advert; recomposes whenever a new AdvertInfo is passed.
 */
@Composable
fun AdvertCardFull(
    advert: AdvertInfo,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the 12.dp inset sits inside the rounded tinted area
    // rather than outside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(Dimens.size3x),
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives the text column whatever width is left after the spacer and the
            // fixed-size avatar, so long text wraps instead of pushing the image off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = advert.owner,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body1.medium,
                )
                Spacer(Modifier.height(Dimens.size1x))
                // A long subtitle is cut to two lines and ends in an ellipsis rather than growing
                // the card.
                Text(
                    text = advert.subtitle,
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.appTypography.captionL,
                )
                Spacer(Modifier.height(Dimens.size1x))
                // When lastContact is null no line is drawn, but the spacer above still leaves a
                // gap below the subtitle.
                advert.lastContact?.let { lastContact ->
                    Text(
                        text = lastContact,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.captionL,
                    )
                }
            }

            Spacer(
                modifier = Modifier.width(Dimens.size3x),
            )
            // The clip is applied before the background, so the tinted fill takes the rounded
            // shape. That fill shows wherever no image has been drawn.
            AsyncImage(
                model = advert.avatarUrl,
                contentDescription = stringResource(R.string.cd_photo, advert.owner),
                modifier = Modifier
                    .size(Dimens.iconSizeXXL)
                    .clip(shape = RoundedCornerShape(size = Dimens.size3x))
                    .background(color = MaterialTheme.colorScheme.backgroundSecondary),
            )
        }
    }
}

/**
 * The action button appears only when both showButton is true and onClick is non-null.
 */
@Composable
fun AdvertCardCompact(
    advert: AdvertInfo,
    showButton: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {

    // SpaceBetween pushes the optional button to the trailing edge; the horizontal padding insets
    // the whole row from the screen sides.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.size4x,
                vertical = Dimens.size1x,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weight 1f makes this group fill all width the button does not use. When the button is
        // absent, it spans the full row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Uses the same avatar model and description as the full card, but at a smaller icon
            // size and with a circular clip.
            AsyncImage(
                model = advert.avatarUrl,
                contentDescription = stringResource(R.string.cd_photo, advert.owner),
                modifier = Modifier
                    .size(Dimens.iconSizeXL)
                    .clip(shape = CircleShape)
                    .background(color = MaterialTheme.colorScheme.backgroundSecondary),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // This nested weight lets the texts take only the width left after the avatar and
            // spacer, so the subtitle ellipsizes instead of overflowing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = advert.owner,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body1.medium,
                )
                // Drawn in the secondary text colour here, unlike the primary colour used in the
                // full card.
                Text(
                    text = advert.subtitle,
                    color = MaterialTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.appTypography.captionL,
                )
            }
        }

        // With showButton true but onClick null, no button is drawn and no space is reserved for
        // it.
        if (showButton && onClick != null) {
            // The 48.dp button size sets the touch target; the icon inside is sized separately.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(48.dp),
                content = {
                    Icon(
                        modifier = Modifier.size(Dimens.iconSizeXL),
                        painter = painterResource(R.drawable.ic_servicing_24),
                        contentDescription = null,
                    )
                }
            )
        }
    }
}
