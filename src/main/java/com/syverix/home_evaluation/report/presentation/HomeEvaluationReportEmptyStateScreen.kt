/*
 * Renders the report's empty state: a centered message above a full-width primary button. The
 * message box takes the Column's leftover height, which keeps the button panel at the bottom. Both
 * parts sit on the secondary background, and the button is inside a rounded panel on the primary
 * background. The screen holds no state. Its only output is the onEvent callback, which receives
 * NewEvaluationClicked when the button is tapped and leaves the caller to decide what follows.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import net.syverix.jacars.R

/**
 * onEvent runs only from the button's click handler, never during composition.
 */
@Composable
internal fun HomeEvaluationReportEmptyStateScreen(
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    val appTypography = MaterialTheme.appTypography
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all the height the Column has left after the button panel is
        // measured. This works only when the parent gives the Column a bounded height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .weight(1f)
                .padding(horizontal = 36.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The 36.dp horizontal padding narrows the text so long messages wrap and stay
            // centered.
            val emptyText = stringResource(R.string.widget_home_evaluation_empty_state)
            Text(
                text = emptyText,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = appTypography.body1,
            )
        }
        // This outer box repeats the secondary background, so the area behind the panel's rounded
        // corners matches the message area.
        Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
            contentAlignment = Alignment.TopStart,
        ) {
            // clip comes before background so the primary color fills only the rounded shape.
            // padding comes last, so it insets the button without shrinking the colored area. The
            // bottom uses the larger size8x step.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.size4x))
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size8x,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                val newEvaluationText = stringResource(R.string.widget_home_evaluation_new_valuation)
                // Each tap sends the same fixed event object, which carries no data.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = newEvaluationText,
                    onClick = { onEvent(HomeEvaluationReportEvent.NewEvaluationClicked) },
                )
            }
        }
    }
}
