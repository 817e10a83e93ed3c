/*
 * Draws one Material 3 Text that fills the width, with fixed start and end padding of
 * Dimens.size4x and a bottom gap chosen by the caller; the caller's modifier comes first in the
 * chain, so any padding it adds sits outside these.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens

/**
 * A full-width section title of the advert page, with the page's side padding and paddingBottom
 * below it.
 */
@Composable
internal fun TextComposable(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    paddingBottom: Dp = 0.dp,
) {
    // With the default paddingBottom of 0.dp, only the two side paddings apply.
    Text(
        text = text,
        style = style,
        color = color,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.size4x, end = Dimens.size4x, bottom = paddingBottom)
    )
}
