/*
 * Draws the valuation choice bottom sheet as a stateless composable: it reads only the count from
 * the given UiState and reports both button taps through onEvent, leaving the caller to decide
 * what each event does. Content stacks top to bottom in one padded column: the modal arrow and
 * title, a full-width primary button for a new valuation, then an outlined button for saved
 * valuations whose subtitle appears only when a count is known. Spacers of fixed Dimens steps
 * separate the blocks and leave room under the last button.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.palette.accentGraphite
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography

import net.syverix.jacars.R

@Composable
fun HomeEvaluationSelectScreenBottomSheetScreen(
    state: HomeEvaluationSelectScreenState.UiState,
    modifier: Modifier = Modifier,
    onEvent: (HomeEvaluationSelectScreenBottomSheetEvent) -> Unit,
) {
    // Padding is chained after the caller's modifier, so the caller's own modifiers apply first.
    Column(
        modifier = modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModalTopArrow()
        ModalScreenHeader(title = stringResource(R.string.widget_home_evaluation_property_valuation))

        Spacer(Modifier.height(Dimens.size2x))

        PrimaryButton(
            text = stringResource(R.string.widget_home_evaluation_new_valuation),
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = { onEvent.invoke(HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked) }
        )

        Spacer(Modifier.height(Dimens.size3x))

        // Corner radius comes from com.aldenex.Dimens, not the imported storybook Dimens used
        // elsewhere here; zero content padding lets the inner column span the whole button so its
        // texts can center.
        Button(
            onClick = { onEvent.invoke(HomeEvaluationSelectScreenBottomSheetEvent.MyValuationsClicked) },
            modifier = Modifier.height(Dimens.buttonSize),
            shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
            border = BorderStroke(
                width = 2.dp,
                color = MaterialTheme.colorScheme.accentGraphite
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.widget_home_evaluation_my_valuations),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body1
                )
                // Only null hides the subtitle; a count of 0 still shows, and the number is passed
                // as the format argument of the reports string, so a count of 3 fills it with 3.
                if (state.count != null) {
                    Text(
                        text = stringResource(R.string.widget_home_evaluation_reports_count, state.count),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body2
                    )
                }
            }
        }

        // Bottom space keeps the last button clear of the sheet edge.
        Spacer(Modifier.height(Dimens.size6x))
    }
}
