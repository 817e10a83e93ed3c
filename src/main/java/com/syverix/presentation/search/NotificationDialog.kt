/*
 * Builds the body of a notification prompt as a centered column: a bell image, a title, a
 * description, and full-width confirm and dismiss buttons. It holds no state of its own. Each
 * button only forwards its click to the lambda the caller passes in, so showing or hiding the
 * dialog is left to the caller.
 */
package com.syverix.presentation.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium

import net.syverix.jacars.R

@Composable
fun NotificationDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The caller's modifier applies only to this Surface. Every child starts from a fresh
    // Modifier, so outer sizing or padding never leaks into the inner layout.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ShapeDefaults.Large,
        color = MaterialTheme.colorScheme.surfacePrimary
    ) {
        Column(
            modifier = Modifier.padding(Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer is added on top of the column's size4x padding, so the image sits twice
            // that distance below the top edge.
            Spacer(modifier = Modifier.height(Dimens.size4x))

            // A null contentDescription makes accessibility services skip the bell as decorative,
            // so the title text carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.img_bell),
                contentDescription = null,
                modifier = Modifier.size(Dimens.imageSize)
            )

            Spacer(modifier = Modifier.height(Dimens.size3x))


            // Center alignment matters once a translated title wraps onto several lines. Without
            // it, the extra lines would sit left-aligned under the centered image.
            Text(
                text = stringResource(R.string.notification_dialog_title),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h3.medium
            )

            Spacer(modifier = Modifier.height(Dimens.size2x))


            Text(
                text = stringResource(R.string.notification_dialog_description),
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body2
            )


            // The size6x gap is the largest in the column and separates the text block from the
            // two actions.
            Spacer(modifier = Modifier.height(Dimens.size6x))

            // Confirm comes first with the primary style, and dismiss follows below with the
            // secondary style.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.notification_dialog_confirm),
                onClick = onConfirm
            )

            Spacer(modifier = Modifier.height(Dimens.size2x))

            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.notification_dialog_dismiss),
                onClick = onDismiss
            )

            // This trailing spacer adds to the bottom padding, so the space under the dismiss
            // button is size2x plus size4x.
            Spacer(modifier = Modifier.height(Dimens.size2x))
        }
    }
}
