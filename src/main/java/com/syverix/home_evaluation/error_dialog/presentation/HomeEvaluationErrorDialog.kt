/*
 * Draws a vertically stacked, horizontally centered error panel: an image, a message, and two
 * action buttons. It keeps no state of its own. Each button only passes a
 * HomeEvaluationErrorDialogEvent to onEvent, so the caller decides what retrying or leaving means.
 */
package com.syverix.home_evaluation.error_dialog.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.palette.accentGraphite
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens

import net.syverix.jacars.R

/**
 * onEvent is called once per click, with TryAgainClicked or ComeBackLaterClicked. The clip comes
 * before the padding, so the rounded corners apply to the whole panel and the padding lies inside
 * the clipped shape.
 */
@Composable
fun HomeEvaluationErrorDialog(
    onEvent: (HomeEvaluationErrorDialogEvent) -> Unit
) = Column(
    modifier = Modifier
        .clip(RoundedCornerShape(Dimens.size8x))
        .padding(horizontal = Dimens.size4x, vertical = Dimens.size6x),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // With a null contentDescription, accessibility services treat the image as decorative. The
    // padding adds Dimens.size2x above and below the 120 dp box.
    Image(
        modifier = Modifier
            .padding(vertical = Dimens.size2x)
            .size(120.dp),
        painter = painterResource(id = R.drawable.server_error),
        contentDescription = null
    )
    // TextAlign.Center matters only when the message wraps, because the column's
    // horizontalAlignment centers the text block but not its lines.
    Text(
        text = stringResource(id = R.string.widget_home_evaluation_server_error),
        color = MaterialTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.appTypography.body1
    )
    Spacer(modifier = Modifier.height(Dimens.size6x))
    // With enabled fixed to true, every tap sends a fresh TryAgainClicked event, even while an
    // earlier retry is still in progress.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.btn_try_again),
        enabled = true,
        onClick = { onEvent(HomeEvaluationErrorDialogEvent.TryAgainClicked) }
    )
    // This gap is smaller than the Dimens.size6x spacer above, so the two buttons read as one
    // group.
    Spacer(modifier = Modifier.height(Dimens.size2x))
    // Sends ComeBackLaterClicked; its height is fixed to Dimens.buttonSize, and its label fills the
    // width like the button above.
    OutlinedButton(
        modifier = Modifier
            .height(Dimens.buttonSize),
        shape = RoundedCornerShape(Dimens.size3x),
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.accentGraphite),
        onClick = { onEvent(HomeEvaluationErrorDialogEvent.ComeBackLaterClicked) },
        content = comeBackLaterButtonContent
    )
}
