/*
 * Renders a modal screen with a decorative error image, a centred limit-reached message and two
 * stacked buttons. It reads only UiState.count and keeps no state of its own. Each click becomes a
 * HomeEvaluationReachedMaxReportsCountEvent passed to onEvent: the first button sends
 * ViewValuationsButtonClicked and the second sends CloseButtonClicked. When a count is present,
 * the first button shows it on a second line under its label.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.palette.accentGraphite
import com.syverix.palette.buttonPrimary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography

import net.syverix.jacars.R

@Composable
fun HomeEvaluationReachedMaxReportsCount(
    state: HomeEvaluationReachedMaxReportsCountState.UiState,
    onEvent: (HomeEvaluationReachedMaxReportsCountEvent) -> Unit
) {
    // The background is applied before the padding, so the background colour also fills the padded
    // edges. Children stack from the top and are centred horizontally.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ModalTopArrow()
        Spacer(modifier = Modifier.height(Dimens.size4x))
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.server_error),
            modifier = Modifier.size(size = Dimens.imageSize),
            contentDescription = null
        )
        // The two padding calls add up to horizontal insets on both sides plus top spacing. This
        // inset sits inside the column's own horizontal padding.
        Text(
            modifier = Modifier
                .padding(horizontal = Dimens.size4x)
                .padding(top = Dimens.size4x),
            text = stringResource(id = R.string.widget_home_evaluation_limit_reached_error),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
                  )
        Spacer(modifier = Modifier.height(Dimens.size4x))
        // Unlike the close button, this button has no fillMaxWidth, so its width follows its
        // content. A contentPadding of zero leaves all inner spacing to the nested column, and it
        // uses custom colours with a 2dp border.
        Button(
            onClick = { onEvent(HomeEvaluationReachedMaxReportsCountEvent.ViewValuationsButtonClicked) },
            modifier = Modifier.height(Dimens.buttonSize),
            shape = RoundedCornerShape(Dimens.size3x),
            colors = ButtonColors(
                containerColor = MaterialTheme.colorScheme.buttonPrimary,
                contentColor = MaterialTheme.colorScheme.textInverted,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.accentGraphite),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Both texts fill the width and centre their text, so they appear centred even though
            // the column aligns its children to the start.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.widget_home_evaluation_my_valuations),
                    color = MaterialTheme.colorScheme.textInverted,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body1
                )
                // The second line appears only when count is non-null. For example, a count of 3
                // is passed as the format argument of the reports-count string. UiState defaults
                // count to null, but the view model always fills it from its constructor argument.
                state.count?.let { count ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            id = R.string.widget_home_evaluation_reports_count,
                            count
                        ),
                        color = MaterialTheme.colorScheme.textInverted,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body2
                    )
                }
            }
        }
        // This button fills the width and keeps the default button colours with a 1dp border. Its
        // bottom padding is larger than its top padding, leaving extra space at the end of the
        // modal.
        Button(
            onClick = { onEvent(HomeEvaluationReachedMaxReportsCountEvent.CloseButtonClicked) },
            modifier = Modifier
                .padding(top = Dimens.size4x).padding(bottom = Dimens.size8x)
                .fillMaxWidth()
                .height(Dimens.buttonSize),
            shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.textPrimary),
            content = { Text(text = stringResource(id = R.string.widget_close1)) }
        )
    }
}
