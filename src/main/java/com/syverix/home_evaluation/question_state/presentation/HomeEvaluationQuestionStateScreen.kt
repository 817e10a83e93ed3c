/*
 * Renders one question of the home evaluation survey from a UiState: a header with the question
 * text and step progress, a scrollable list of answer rows with radio buttons, and a Next button
 * below the list. All user input leaves as HomeEvaluationQuestionStateEvent values passed to
 * onEvent. The screen holds no state of its own, so the selection and the Next button's enabled
 * flag come only from the state the caller supplies. A progress overlay is drawn over everything,
 * driven by isLoading.
 */
package com.syverix.home_evaluation.question_state.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeader
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeaderStateModel
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.FullScreenCircularProgressBar

import net.syverix.jacars.R

@Composable
fun HomeEvaluationQuestionStateScreen(
    state: HomeEvaluationQuestionState.UiState,
    onEvent: (HomeEvaluationQuestionStateEvent) -> Unit,
) {
    // Box stacks its children, so the progress bar declared last is drawn above the header, list
    // and button.
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)) {
        Column {
            HomeEvaluationHeader(
                HomeEvaluationHeaderStateModel(
                    stringResource(R.string.widget_home_evaluation_survey_subtitle),
                    state.question,
                    state.step,
                    state.stepsCount,
                ),
                remember(onEvent) { { onEvent(HomeEvaluationQuestionStateEvent.BackButtonClicked) } }
            )

            // The list takes the height left above the button, so each answer can be scrolled to
            // and tapped.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(Dimens.size4x)
            ) {

                // The content lambda is remembered on state and onEvent, so it is rebuilt whenever
                // a new state arrives, for example when an answer's isSelected flips.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    content = remember(state, onEvent) {
                        {
                            // Items are addressed by position only: with 3 answers, indices 0, 1
                            // and 2 map to state.answers[0..2].
                            items(state.answers.size) { index ->
                                val answer = state.answers[index]
                                Answer(answer, onEvent)
                            }
                        }
                    }
                )

                val isNextButtonEnabled = state.isNextButtonEnabled
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.btn_next_step),
                    enabled = isNextButtonEnabled,
                    onClick = remember(onEvent) { { onEvent(HomeEvaluationQuestionStateEvent.NextButtonClicked) } }
                )
            }

        }

        // Declared after the Column so that, inside the Box, it lies on top of the whole form.
        FullScreenCircularProgressBar(state.isLoading)
    }
}

/**
 * A tap on the row and a change of the radio button both send the same AnswerSelected(answer), so
 * whoever handles that event decides the selection.
 */
@Composable
private fun Answer(
    answer: HomeEvaluationAnswer,
    onEvent: (HomeEvaluationQuestionStateEvent) -> Unit
) {
    // Modifier order matters here. clickable comes before the top padding and the clip, so the 2x
    // gap above each row is still part of its touch area, while the rounded background starts
    // below that gap. The end padding of 14x adds to the 4x inner padding, for 18x on the end
    // side.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = remember(onEvent, answer) { { onEvent(HomeEvaluationQuestionStateEvent.AnswerSelected(answer)) } })
        .padding(top = Dimens.size2x)
        .clip(RoundedCornerShape(Dimens.size2x))
        .background(MaterialTheme.colorScheme.backgroundSecondary)
        .padding(Dimens.size4x)
        .padding(end = Dimens.size14x)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Boolean from the radio button is ignored, so AnswerSelected is sent even when the
        // answer was already selected.
        AppRadioButton(
            modifier = Modifier.size(Dimens.size6x),
            selected = answer.isSelected,
            onSelectedChange = remember(onEvent, answer) { { _: Boolean -> onEvent(HomeEvaluationQuestionStateEvent.AnswerSelected(answer)) } }
        )

        Text(
            modifier = Modifier.padding(start = Dimens.size2x),
            text = answer.title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1
        )
    }
}
