/*
 * Draws one tappable summary card: a circular icon badge, a bold value line and a one-line label
 * stacked on a rounded, full-width background. Surface supplies the shape and colour, the inner
 * Column handles taps and padding, and highlightLabel only changes the label colour.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.Bold
import com.aldenex.Dimens

@Composable
fun SummaryCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    value: String,
    label: String,
    highlightLabel: Boolean = false,
    onClick: () -> Unit,
) {
    // fillMaxWidth is appended after the caller's modifier, so a weight passed in by a Row still
    // decides the width there.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        color = MaterialTheme.colorScheme.backgroundPrimary,
    ) {
        // clickable comes before padding, so the whole padded area responds to taps, not just the
        // text and icon.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
            horizontalAlignment = Alignment.Start,
        ) {
            // The badge is clipped to a circle before its background is drawn, so the secondary
            // colour fills only the circle and the icon sits centred in it.
            Box(
                modifier = Modifier
                    .size(Dimens.size10x)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.backgroundSecondary),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription makes the icon decorative for accessibility services,
                // leaving the value and label texts to describe the card.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.iconPrimary,
                )
            }

            Spacer(Modifier.height(Dimens.size3x))

            Text(
                text = value,
                style = MaterialTheme.appTypography.h4.Bold,
                color = MaterialTheme.colorScheme.textPrimary,
            )

            Spacer(Modifier.height(Dimens.size1x))

            Text(
                text = label,
                style = MaterialTheme.appTypography.body2,
                color = if (highlightLabel) {
                    MaterialTheme.colorScheme.textPrimaryLink
                } else {
                    MaterialTheme.colorScheme.textSecondary
                },
                maxLines = 1,
            )
        }
    }
}
