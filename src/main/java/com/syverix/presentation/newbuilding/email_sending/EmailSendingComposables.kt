/*
 * Renders a contact form for writing to a destination: a toolbar with a back arrow and the
 * destination's name and email, four text fields for name, email, phone and message, and a send
 * button laid over the bottom of the form. None of the three composables holds state of its own.
 * They read EmailSendingState.UiState and pass each shown user action to onEvent as an
 * EmailSendingEvent, so the caller must feed back updated state for typed text to appear. Email
 * validation and whether sending is allowed are decided outside, through showEmailValidationError,
 * emailValidationMessage and isSendButtonEnabled.
 */
package com.syverix.presentation.newbuilding.email_sending

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import net.syverix.jacars.R

@Composable
fun EmailSendingScreen(
    state: EmailSendingState.UiState,
    onEvent: (EmailSendingEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EmailSendingToolbar(
            state = state,
            onEvent = onEvent,
        )
        // The Box fills the space below the toolbar. It lets the send button sit on top of the
        // scrolling fields instead of scrolling with them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = Dimens.size4x, end = Dimens.size4x),
            contentAlignment = Alignment.TopStart,
        ) {
            // Bottom padding leaves room for the send button overlaid below
            Column(
                modifier = Modifier
                    .padding(top = Dimens.size2x, bottom = 112.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each field is controlled. Its value comes from state, and onValueChange only
                // emits an event, so a keystroke shows only once the caller supplies a new state.
                AppTextField(
                    value = state.name,
                    placeholder = stringResource(R.string.email_sending_name_hint),
                    maxLines = 1,
                    onValueChange = { newName -> onEvent(EmailSendingEvent.NameChanged(newName)) }
                )
                Spacer(modifier = Modifier.height(Dimens.size7x))
                // The error look and its text both come from state. This screen does no email
                // checking itself.
                AppTextField(
                    value = state.email,
                    placeholder = stringResource(R.string.email_sending_email_hint),
                    maxLines = 1,
                    isError = state.showEmailValidationError,
                    errorText = state.emailValidationMessage,
                    onValueChange = { newEmail -> onEvent(EmailSendingEvent.EmailChanged(newEmail)) },
                )
                Spacer(modifier = Modifier.height(Dimens.size7x))
                // KeyboardType.Phone only picks the soft keyboard layout. The value is still
                // passed on unchanged through PhoneChanged.
                AppTextField(
                    value = state.phone,
                    placeholder = stringResource(R.string.email_sending_phone_hint),
                    maxLines = 1,
                    keyboardType = KeyboardType.Phone,
                    onValueChange = { newPhone -> onEvent(EmailSendingEvent.PhoneChanged(newPhone)) },
                )
                Spacer(modifier = Modifier.height(Dimens.size7x))
                // Setting minLines and maxLines both to 5 keeps the message box at a fixed
                // five-line height, whether it is empty or has longer text.
                AppTextField(
                    value = state.message,
                    placeholder = stringResource(R.string.email_sending_message_hint),
                    minLines = 5,
                    maxLines = 5,
                    onValueChange = { newMessage -> onEvent(EmailSendingEvent.MessageChanged(newMessage)) },
                )
            }
            // Declared after the field column, so it is drawn above it. Its bottom padding of
            // size8x, plus the button itself, is what the column's 112.dp bottom padding keeps the
            // last field clear of.
            SendButton(
                enabled = state.isSendButtonEnabled,
                onEvent = onEvent,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Dimens.size8x)
            )
        }
    }
}

/**
 * A fixed-height row of Dimens.size14x. The back icon sits on the left and the destination's name
 * and email are stacked to its right.
 */
@Composable
fun EmailSendingToolbar(
    state: EmailSendingState.UiState,
    onEvent: (EmailSendingEvent) -> Unit,
) {
    Row(
        modifier = Modifier.height(Dimens.size14x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // clickable comes before padding, so the touch area covers the padding as well as the
        // icon: a size4x icon with size4x padding on each side. With a null contentDescription,
        // accessibility services get no label for this button.
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .clickable { onEvent(EmailSendingEvent.BackButtonClicked) }
                .padding(Dimens.size4x)
                .size(Dimens.size4x),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.textPrimary)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The size12x end padding keeps the name off the right edge. A long name is cut to one
            // line with an ellipsis.
            Text(
                text = state.destinationName,
                modifier = Modifier.padding(top = Dimens.size1x, end = Dimens.size12x),
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.appTypography.h3.bold
            )
            // Like the name, the destination email stays on one line and is ellipsized. It uses
            // the secondary text color and body2 style.
            Text(
                text = state.destinationEmail,
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}

/**
 * Stretches to the full width allowed by the caller's modifier. A click emits ButtonClicked, and
 * whether it can be clicked depends only on the enabled flag passed in.
 */
@Composable
fun SendButton(
    enabled: Boolean,
    onEvent: (EmailSendingEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(R.string.email_sending_button),
        buttonSize = Dimens.iconSizeXL,
        enabled = enabled,
        onClick = { onEvent(EmailSendingEvent.ButtonClicked) }
    )
}
