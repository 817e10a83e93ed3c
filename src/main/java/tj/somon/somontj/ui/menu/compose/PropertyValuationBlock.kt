/*
 * Draws a tappable card with a building icon, a label followed by a small badge, and a trailing
 * chevron. Tapping anywhere on the card calls the caller's onClickAction. Colours come from the
 * theme's colour scheme, except the badge background, which is fixed. The nested weighted row
 * decides how the label and badge share the width between the two icons.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import net.syverix.jacars.R

/**
 * The caller's modifier comes first in the chain, so its size and padding settings apply outside
 * this card's own width, clip, background and padding. onClickAction has no default, so every
 * caller must pass one.
 */
@Composable
fun PropertyValuationRow(modifier: Modifier = Modifier, onClickAction: () -> Unit) {
    val textPrimary = MaterialTheme.colorScheme.textPrimary
    val iconPrimary = MaterialTheme.colorScheme.iconPrimary

    // Clip comes before background so the fill takes the rounded shape. Clickable comes before
    // padding so the padded area is also part of the touch target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .clickable(onClick = onClickAction)
            .padding(Dimens.size4x),
        contentAlignment = Alignment.TopStart
    ) {
        // This end padding of size2x adds to the card's size4x padding, setting the chevron
        // further in from the right edge than the icon is from the left.
        Row(Modifier.padding(end = Dimens.size2x), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the icon, so the label
            // text alone describes the card.
            Icon(
                modifier = Modifier
                    .size(Dimens.iconSize),
                painter = painterResource(R.drawable.ic_building_apartment),
                contentDescription = null,
                tint = iconPrimary

            )
            Spacer(modifier = Modifier.width(10.dp))
            // The weight takes all remaining row width, which pushes the chevron to the trailing
            // edge however long the label is. Inside, weight with fill = false measures the label
            // after the badge, so a long label wraps while the badge keeps its word whole.
            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = stringResource(R.string.widget_home_evaluation_property_valuation),
                    color = textPrimary,
                    style = MaterialTheme.appTypography.body1
                )

                Spacer(Modifier.width(10.dp))

                // The badge sets its own colours: a fixed blue background with theme-inverted
                // text, drawn inside a rounded clip.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(34.dp))
                        .background(Color(0xFF007CFF))
                        .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.widget_home_evaluation_new),
                        color = MaterialTheme.colorScheme.textInverted,
                        style = MaterialTheme.appTypography.body2
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            // The chevron's tint reads the same theme colour as the iconPrimary value used for the
            // leading icon.
            Icon(
                modifier = Modifier
                    .size(Dimens.iconSize),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconPrimary

            )
        }
    }
}
