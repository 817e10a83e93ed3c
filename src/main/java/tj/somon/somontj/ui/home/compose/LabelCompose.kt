/*
 * Draws ad labels as small rounded colored chips with single-line text, stacked one under another.
 * A chip's color comes from a color resource if one is given, else from a hex string, else from a
 * default green resource.
 */
package tj.somon.somontj.ui.home.compose

import android.graphics.Color as AndroidColor
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.domain.Label
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import net.syverix.jacars.R

/**
 * Renders the labels in list order, top to bottom and start-aligned; an empty list gives an empty
 * Column.
 */
@Composable
fun LabelListCompose(labels: List<Label>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (label in labels) {
            // Only the label's hex color is passed, so the resource branch is never taken from
            // here.
            LabelItemCompose(
                label = label.text,
                colorHex = label.color,
            )
        }
    }
}

@Composable
fun LabelItemCompose(
    label: String,
    @ColorRes colorRes: Int? = null,
    colorHex: String? = null
) {
    // Falls back to the default label color when the hex value can't be parsed
    val color = when {
        // A resource id wins even when a hex value is also given.
        colorRes != null -> colorResource(id = colorRes)
        colorHex != null -> {
            try {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
                // opaque red; "FF0000" without the hash throws and lands in the catch.
                Color(AndroidColor.parseColor(colorHex))
            } catch (e: Exception) {
                colorResource(id = R.color.colorFloorPlanGreen)
            }
        }

        else -> colorResource(id = R.color.colorFloorPlanGreen)
    }

    // The first padding sits outside the background and spaces the chips apart, while the last
    // sits inside it around the text; the text color stays fixed whatever the chip color.
    Text(
        modifier = Modifier
            .padding(bottom = Dimens.size1x)
            .defaultMinSize(minHeight = Dimens.size5x)
            .background(color = color, shape = RoundedCornerShape(Dimens.size1x))
            .padding(horizontal = Dimens.size2x, vertical = 2.dp),
        text = label,
        style = MaterialTheme.appTypography.caption,
        color = colorResource(id = R.color.greyscale_0),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
