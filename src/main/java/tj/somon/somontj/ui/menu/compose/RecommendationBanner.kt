/*
 * Draws a dismissible recommendation card. Tapping the card runs onClickAction, and tapping its
 * close icon runs onDismissAction. Inside a rounded blue Surface, a Box layers a decorative hand
 * image under a column holding a title row and a description. The composable keeps no state of its
 * own, so the caller decides whether the banner is shown and what each action does.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.palette.blue200
import com.syverix.palette.greyscale0
import com.syverix.palette.iconBlackApplied
import com.syverix.palette.textBlackApplied
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import net.syverix.jacars.R

/**
 * Both callbacks are required and are only forwarded to clickable modifiers. The optional modifier
 * is applied only to the outer Surface.
 */
@Composable
fun RecommendationBanner(
    modifier: Modifier = Modifier,
    onClickAction: () -> Unit,
    onDismissAction: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always takes the full width
    // it is given. The Surface supplies the rounded size4x corners and the blue200 fill.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        color = blue200,
    ) {
        // The whole Box is clickable, so a tap on the image, the title or the description triggers
        // onClickAction. Box draws its children in order, so the Image below is painted first and
        // sits behind the text column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClickAction),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it. It is anchored to the right edge and centred vertically, leaving the left
            // side free for text.
            Image(
                painter = painterResource(R.drawable.recommendation_hand),
                contentDescription = null,
                modifier = Modifier
                    .heightIn()
                    .aspectRatio(3.0f)
                    .align(Alignment.CenterEnd),
                contentScale = ContentScale.Fit,
                alignment = Alignment.CenterEnd,
            )
            // This column is drawn over the image and holds the title row above the description.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1.0f) gives the title all the width the icon leaves over, so a long
                    // title wraps instead of pushing the close icon out of the row.
                    Text(
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(
                                start = Dimens.size4x,
                                top = Dimens.size3x,
                                end = 2.dp,
                            ),
                        text = stringResource(R.string.recommendation_banner_title),
                        color = textBlackApplied,
                        style = MaterialTheme.appTypography.h3.bold,
                    )
                    // The modifier order matters. The outer padding offsets the icon from the card
                    // corner, size then fixes the icon at iconSize, and the background paints an
                    // 80% opaque circle at that size. The inner size1x padding insets the glyph
                    // within the circle. Because this clickable is nested inside the Box's
                    // clickable, a tap here runs onDismissAction rather than onClickAction.
                    Icon(
                        modifier = Modifier
                            .padding(
                                top = Dimens.size2x,
                                end = Dimens.size2x,
                            )
                            .size(Dimens.iconSize)
                            .background(
                                color = greyscale0.copy(alpha = 0.8f),
                                shape = CircleShape
                            )
                            .padding(Dimens.size1x)
                            .clickable(onClick = onDismissAction),
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Dismiss",
                        tint = iconBlackApplied,
                    )
                }
                // The bottom padding of size3x sets the gap between the last line of text and the
                // card's lower edge.
                Text(
                    modifier = Modifier.padding(
                        start = Dimens.size4x, end = Dimens.size4x,
                        top = Dimens.size1x, bottom = Dimens.size3x,
                    ),
                    text = stringResource(R.string.recommendation_banner_desc),
                    color = textBlackApplied,
                    style = MaterialTheme.appTypography.body2,
                )
            }
        }
    }
}
