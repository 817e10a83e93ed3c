/*
 * Stateless Compose content of the more-options sheet, stacked from the top: a top arrow, a
 * primary new-valuation button, an outlined delete button and the consent block, separated by
 * fixed spacers. Each button only emits its event through onEvent. The screen holds no state and
 * performs no action itself; the hosting bottom sheet runs the callbacks and dismisses. Spacing
 * comes from Dimens steps, so changing those tokens shifts the whole layout.
 */
package com.syverix.home_evaluation.report.more_options

import androidx.compose.foundation.background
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
import com.syverix.home_evaluation.consent.HomeEvaluationConsent
import com.syverix.home_evaluation.report.more_options.HomeEvaluationReportMoreOptionsBottomSheetEvent.DeleteClicked
import com.syverix.home_evaluation.report.more_options.HomeEvaluationReportMoreOptionsBottomSheetEvent.NewEvaluationClickedMoreOptions
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography
import net.syverix.jacars.R

@Composable
fun HomeEvaluationReportMoreOptionsBottomSheetScreen(
    modifier: Modifier = Modifier,
    onEvent: (HomeEvaluationReportMoreOptionsBottomSheetEvent) -> Unit,
) {
    // Vertical padding is zero, so the space above and below comes entirely from the spacers and
    // the consent block's own padding.
    Column(
        modifier = modifier.padding(horizontal = Dimens.size4x, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ModalTopArrow()

        Spacer(modifier = Modifier.height(Dimens.size6x))

        // Enabled is fixed to true, and no state can disable it, so every tap emits
        // NewEvaluationClickedMoreOptions.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.widget_home_evaluation_new_valuation),
            enabled = true,
            onClick = {
                onEvent(NewEvaluationClickedMoreOptions)
            }
        )

        Spacer(modifier = Modifier.height(Dimens.size3x))

        // Styled as a secondary action with a 2dp graphite border, a background-primary fill and
        // zero content padding around the centred label. A tap emits DeleteClicked, and the host
        // answers by calling its delete callback and then dismissing.
        Button(
            onClick = {
                onEvent(DeleteClicked)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonSize)
                .background(MaterialTheme.colorScheme.backgroundPrimary),
            shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.accentGraphite),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(
                text = stringResource(R.string.widget_home_evaluation_delete),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body1
            )
        }

        // Placed after both buttons with vertical padding of its own. It is given an empty
        // trailing lambda.
        HomeEvaluationConsent(
            modifier = Modifier.padding(vertical = Dimens.size4x)
        ) {}

        // The trailing spacer adds extra room below the consent block at the end of the column.
        Spacer(modifier = Modifier.height(Dimens.size8x))
    }
}
