/*
 * Draws a one-row section header with a bold title and an optional forward-arrow icon. The title
 * fills the remaining width and is cut to one line with an ellipsis. The row is clickable, with a
 * ripple, only when a click handler is passed. With no handler it does not react to touches.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import net.syverix.jacars.R

@Composable
fun GroupHeaderCompose(
    modifier: Modifier = Modifier,
    title: String,
    showArrow: Boolean,
    onClick: (() -> Unit)? = null
) {
    // The click modifier is applied before the vertical padding, so the padded area is part of the
    // touch target and the ripple.
    Row(
        modifier = (if (onClick != null) {
            modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() }
            )
        } else modifier).padding(
            vertical = Dimens.size2x,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all the width the arrow leaves free, so a long title is cut
        // with an ellipsis rather than pushing the icon out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.size2x),
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.h4.bold,
        )
        // The row aligns its children to the top, but the icon overrides this and centres itself
        // vertically against the title.
        if (showArrow) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward_long),
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = 2.dp
                    ),
                contentDescription = "Group right arrow"
            )
        }
    }
}
