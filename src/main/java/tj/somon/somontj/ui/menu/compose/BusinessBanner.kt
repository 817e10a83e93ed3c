/*
 * Shows a full-width banner image with rounded corners that calls onClickAction when tapped, plus
 * a small translucent circular close button in the top-end corner that calls onDismissAction.
 * Nothing is drawn when imageRes is 0.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.greyscale0
import com.syverix.palette.iconBlackApplied
import com.aldenex.Dimens

@Composable
fun BusinessBanner(
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier,
    onClickAction: () -> Unit,
    onDismissAction: () -> Unit,
) {
    // An id of 0 emits no UI and never reaches painterResource, so a caller can pass 0 to hide the
    // banner.
    if (imageRes == 0) return

    val icClose = ArrowsAndActions24.IcClose

    // Clipping comes before clickable, so the press ripple stays inside the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .clickable(
                onClick = onClickAction,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // FillWidth scales the image to the banner's width, so the banner's height follows the
        // image's aspect ratio.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The close icon's own clickable takes its taps, so they do not also trigger
        // onClickAction. The padding after clickable shrinks only the glyph, leaving the whole
        // circle as the touch target.
        Icon(
            imageVector = icClose,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Dimens.size2x, end = Dimens.size2x)
                .size(Dimens.iconSize)
                .clip(CircleShape)
                .background(greyscale0.copy(alpha = 0.8f), CircleShape)
                .clickable(
                    onClick = onDismissAction
                )
                .padding(Dimens.size1x),
            tint = iconBlackApplied,
        )
    }
}
