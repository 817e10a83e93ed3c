/*
 * Shows the home evaluation success bottom sheet as one centered column: a decorative icon, a
 * title, a description, a contact prompt with a contact line below it, and a close button. The
 * screen keeps no state of its own. Its only output is
 * HomeEvaluationSuccessBottomSheetEvent.ButtonClicked, sent through onEvent when the button is
 * tapped, so the caller decides what closing does. Colors come from the theme palette, except the
 * contact line, whose color is picked from the system dark-mode setting.
 */
package com.syverix.home_evaluation.flow_success.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.style.TextAlign

import com.syverix.palette.greyscale200
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import net.syverix.jacars.R

@Composable
fun HomeEvaluationSuccessBottomSheetScreen(
    onEvent: (HomeEvaluationSuccessBottomSheetEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services skip
        // it. The two padding calls add up: size8x above and below, and size15x on each side.
        Icon(
            painter = painterResource(R.drawable.ic_hands_heart),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = Dimens.size8x)
                .padding(horizontal = Dimens.size15x),
            tint = greyscale200
        )
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_title),
            modifier = Modifier.padding(top = Dimens.size2x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )
        // fillMaxWidth makes the text box as wide as the column, so TextAlign.Center also centers
        // wrapped lines. Without it, a multi-line description would be centered as a block but
        // left-aligned inside that block.
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_description),
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_write_us),
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        // Has no top padding, so it sits directly under the prompt above it. Its color is chosen
        // by isSystemInDarkTheme instead of the MaterialTheme color scheme, so it follows the
        // device setting.
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_write_us_email),
            modifier = Modifier.fillMaxWidth(),
            color = if (isSystemInDarkTheme()) Color(0xFF26B262) else Color(
                0xFF136938
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        // Modifier order matters here: clip comes before paint, so the gradient drawable is cut to
        // the rounded corners. The transparent container color lets the painted gradient show
        // through as the button background.
        Button(
            onClick = { onEvent(HomeEvaluationSuccessBottomSheetEvent.ButtonClicked) },
            modifier = Modifier
                .padding(top = Dimens.size12x, bottom = Dimens.size8x)
                .fillMaxWidth()
                .height(Dimens.buttonSize)
                .clip(RoundedCornerShape(size = Dimens.size3x))
                .paint(
                    painter = painterResource(R.drawable.home_evaluation_gradient_background),
                    contentScale = ContentScale.FillBounds
                )
                .fillMaxWidth(),
            colors = ButtonColors(
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.textInverted,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            )
        ) {
            // The explicit textPrimary color on this Text takes precedence over the textInverted
            // contentColor given in ButtonColors.
            Text(
                text = stringResource(id = R.string.close),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1
            )
        }
    }
}
