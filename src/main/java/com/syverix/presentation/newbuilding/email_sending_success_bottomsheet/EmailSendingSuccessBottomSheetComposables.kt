/*
 * Lays out the success bottom sheet as a top-aligned column: a decorative image, a centered bold
 * title, a centered secondary message, a full-width close button and bottom spacing. Nothing here
 * holds state; the only output is ButtonClicked, passed up through onEvent so the host decides
 * what closing does.
 */
package com.syverix.presentation.newbuilding.email_sending_success_bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.Bold
import net.syverix.jacars.R

@Composable
internal fun EmailSendingSuccessBottomSheet(
    onEvent: (event: EmailSendingSuccessBottomSheetEvent) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The wide start and end padding on the box narrows the image, because the image's
        // fillMaxWidth fills only the width left inside that padding.
        Box(
            modifier =
                Modifier
                    .padding(
                        start = Dimens.size19x,
                        end = Dimens.size19x,
                        top = Dimens.size10x,
                        bottom = Dimens.size8x,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // With a null contentDescription, accessibility services treat the image as decorative
            // and skip it.
            Image(
                painterResource(R.drawable.heart_hands_img),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = null,
            )
        }

        // Padding comes before fillMaxWidth, so the text spans the full width minus the horizontal
        // padding, and TextAlign.Center centers it within that span.
        Text(
            modifier =
                Modifier
                    .padding(
                        horizontal = Dimens.size4x,
                        vertical = Dimens.size2x,
                    ).fillMaxWidth(),
            text = stringResource(R.string.happy_case_email_sending_thank_you),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.Bold,
        )
        // Only start, end and bottom insets: the text sits right under the title, and the large
        // bottom gap separates it from the button.
        Text(
            modifier =
                Modifier
                    .padding(
                        start = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size12x,
                    ).fillMaxWidth(),
            text = stringResource(R.string.happy_case_email_sending_responce_promise),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1,
        )
        OkButton(onEvent)

        Spacer(modifier = Modifier.height(Dimens.size8x))
    }
}

/**
 * The caller's modifier comes first and the horizontal padding and fillMaxWidth are chained after
 * it, so those two always apply.
 */
@Composable
internal fun OkButton(
    onEvent: (event: EmailSendingSuccessBottomSheetEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        modifier =
            modifier
                .padding(horizontal = Dimens.size4x)
                .fillMaxWidth(),
        text = stringResource(R.string.close),
        onClick = { onEvent(EmailSendingSuccessBottomSheetEvent.ButtonClicked) },
    )
}
