/*
 * Renders the user-info step of the home evaluation survey as a stateless form: a header with step
 * progress, name, phone and email fields, a submit button, and a loading overlay. Every value
 * comes from the UiState, and every click or keystroke goes out through onEvent, so the screen
 * only changes when the caller sends back a new state. Name and phone show the required-field
 * error only when they are empty and showValidationError is set. Email can also show an error from
 * emailValidationMessage.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeader
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeaderStateModel
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppTextField
import com.aldenex.Dimens
import com.aldenex.compose.FullScreenCircularProgressBar
import net.syverix.jacars.R

/**
 * Keeps no text of its own, so each field shows only what the state holds. If the handler for a
 * change event does not write the new text into the state, typing appears to do nothing.
 */
@Composable
fun HomeEvaluationUserInfoStateScreen(
    state: HomeEvaluationUserInfoState.UiState,
    onEvent: (HomeEvaluationUserInfoStateEvent) -> Unit,
) {
    // Box draws its children in declaration order, so the progress bar declared after the Column
    // is drawn over the whole form.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.primaryContainer,
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title, step and step count are passed straight from the state, and the back arrow
            // only emits BackButtonClicked.
            HomeEvaluationHeader(
                model = HomeEvaluationHeaderStateModel(
                    subtitle = stringResource(R.string.widget_home_evaluation_survey_subtitle),
                    title = state.title,
                    step = state.step,
                    stepsCount = state.stepCount,
                ),
                onBackButtonClick = {
                    onEvent(HomeEvaluationUserInfoStateEvent.BackButtonClicked)
                },
            )

            // fillMaxHeight gives this column all the height below the header, which the weighted
            // list needs in order to push the button to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(Dimens.size4x),
            ) {

                // Long content, such as fields with error lines on a short screen, scrolls inside
                // this list rather than pushing the button off screen.
                LazyColumn(Modifier.weight(1f)) {
                    item {
                        // The error needs both conditions. An empty name with showValidationError
                        // false shows nothing. Once the flag is set, an empty name shows the
                        // required-field text, and typing a single character clears it because
                        // isEmpty becomes false.
                        AppTextField(
                            modifier = Modifier.padding(top = Dimens.size2x),
                            value = state.fullName,
                            placeholder = stringResource(R.string.widget_home_evaluation_full_name),
                            maxLines = 1,
                            isError = state.fullName.isEmpty() && state.showValidationError,
                            errorText = stringResource(R.string.widget_home_evaluation_required_field),
                            verticalPadding = Dimens.size3x,
                            horizontalPadding = Dimens.size4x,
                            onValueChange = { name ->
                                onEvent(
                                    HomeEvaluationUserInfoStateEvent.NameChanged(
                                        text = name,
                                    ),
                                )
                            },
                        )
                    }
                    item {
                        // Uses the same empty-and-flag error rule as the name field. Requesting
                        // the phone keyboard type is the only setup that differs.
                        AppTextField(
                            modifier = Modifier.padding(top = Dimens.size2x),
                            value = state.phone,
                            placeholder = stringResource(R.string.widget_home_evaluation_phone),
                            maxLines = 1,
                            isError = state.phone.isEmpty() && state.showValidationError,
                            errorText = stringResource(R.string.widget_home_evaluation_required_field),
                            keyboardType = KeyboardType.Phone,
                            verticalPadding = Dimens.size3x,
                            horizontalPadding = Dimens.size4x,
                            onValueChange = { phone ->
                                onEvent(
                                    HomeEvaluationUserInfoStateEvent.PhoneChanged(phone),
                                )
                            },
                        )
                    }
                    item {
                        // Has two error sources. A non-null emailValidationMessage shows an error
                        // whether or not showValidationError is set, and its text wins over the
                        // required-field text. For example, an empty email with the flag set and a
                        // message present shows the message.
                        AppTextField(
                            modifier = Modifier.padding(top = Dimens.size2x),
                            value = state.email,
                            placeholder = stringResource(R.string.widget_home_evaluation_email),
                            maxLines = 1,
                            isError = state.emailValidationMessage != null || (state.email.isEmpty() && state.showValidationError),
                            errorText = state.emailValidationMessage
                                ?: stringResource(R.string.widget_home_evaluation_required_field),
                            verticalPadding = Dimens.size3x,
                            horizontalPadding = Dimens.size4x,
                            onValueChange = { email ->
                                onEvent(
                                    HomeEvaluationUserInfoStateEvent.EmailChanged(email),
                                )
                            },
                        )
                    }
                }

                // The list takes the height left above the button, so the fields and their error
                // lines stay above it at the bottom edge.
                DoMagicButton(
                    onClick = {
                        onEvent(HomeEvaluationUserInfoStateEvent.SendDataButtonClicked)
                    },
                )
            }
        }

        // Visibility follows isLoading alone. The form stays composed underneath while the overlay
        // is shown.
        FullScreenCircularProgressBar(
            visible = state.isLoading,
        )
    }
}

/**
 * enabled defaults to true and the screen never passes it, so the button can be pressed with empty
 * fields. Checking the fields is left to whatever handles SendDataButtonClicked.
 */
@Composable
fun DoMagicButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The clip comes before paint, so the gradient drawable is cut to the rounded corners. The
    // transparent container lets that gradient show through, and FillBounds stretches the image to
    // the button's size without keeping its aspect ratio.
    PrimaryButton(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.buttonSize)
            .clip(RoundedCornerShape(Dimens.size3x))
            .paint(
                painter = painterResource(id = R.drawable.home_evaluation_gradient_background),
                contentScale = ContentScale.FillBounds,
            ),
        text = stringResource(R.string.widget_home_evaluation_do_magic),
        icon = ImageVector.vectorResource(id = R.drawable.ic_magic),
        drawablePadding = 10.dp,
        containerColor = Color.Transparent,
        contentColor = Color.White,
        enabled = enabled,
        onClick = onClick,
    )
}
