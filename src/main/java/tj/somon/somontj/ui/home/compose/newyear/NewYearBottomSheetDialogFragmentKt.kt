/*
 * Draws the New Year panel: a box with only its top corners rounded, painted with a drawable
 * scaled to fill the width. Inside, a centered column stacks a title, a description and a
 * full-width close button. The caller supplies onClose, which defaults to a no-op, and the button
 * invokes it. All three texts share one color, so changing it restyles the whole panel.
 */
@file:JvmName("NewYearBottomSheetDialogFragmentKt")

package tj.somon.somontj.ui.home.compose.newyear

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R

@Composable
internal fun NewYearContentInternal(
    onClose: () -> Unit = {}
) {
    // The title, the description (at 90% alpha) and the button label all use this color.
    val textColor = Color(0xFFFFE8A7)
    
    // The bottom corners are set to zero so the panel sits flush against the bottom of the sheet,
    // while the top corners are rounded.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x, bottomEnd = 0.dp, bottomStart = 0.dp))
            .paint(
                painter = painterResource(id = R.drawable.new_year_dialog),
                contentScale = ContentScale.FillWidth
            ),
        contentAlignment = Alignment.TopStart
    ) {
    
        // The column's own BottomCenter alignment overrides the box's TopStart content alignment,
        // so the text block is anchored to the bottom of the painted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.size6x, vertical = Dimens.size6x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
    
            // Title
            Text(
                text = stringResource(R.string.new_year_dialog_title),
                style = MaterialTheme.appTypography.h1.copy(
                    fontStyle = FontStyle.Italic
                ),
                color = textColor,
                textAlign = TextAlign.Center,
            )

            // The spacing sizes come from Dimens tokens, except the fixed 24 dp gap above the
            // button.
            Spacer(modifier = Modifier.height(Dimens.size3x))

            // Description
            Text(
                text = stringResource(R.string.new_year_dialog_message),
                style = MaterialTheme.appTypography.body1,
                color = textColor.copy(alpha = 0.9f),
                textAlign = TextAlign.Center,
            )

            // This sets the gap between the description and the close button.
            Spacer(modifier = Modifier.height(24.dp))

            // Dark close button
            PrimaryButton(
                text = stringResource(R.string.close),
                onClick = onClose,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color(0xFF0D1110),
                textStyle = MaterialTheme.appTypography.body1.medium.copy(color = textColor)
            )
        }
    }
}
