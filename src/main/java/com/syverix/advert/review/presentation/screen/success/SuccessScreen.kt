/*
 * Shows a success confirmation as a modal bottom sheet with an illustration, a title, a subtitle
 * and a close button. The first overload reads the view model's UI state and sends events to
 * handleEvent. The second overload draws that state. Nothing appears until the content is loaded.
 * Dismissing the sheet and tapping the button both send the same close event.
 */
package com.syverix.advert.review.presentation.screen.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.advert.review.R
import com.syverix.advert.review.domain.model.SuccessContent
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

@Composable
internal fun SuccessScreen(
    viewModel: SuccessViewModel
) {
    // Recomposes the screen each time the view model publishes a new SuccessState.
    val uiState by viewModel.provideUIState().collectAsState()
    // The drawing code receives only plain state and a callback, not the view model.
    SuccessScreen(
        state = uiState,
        onEvent = viewModel::handleEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SuccessScreen(
    state: SuccessState,
    onEvent: (SuccessEvent) -> Unit
) {
    // The sheet skips the half-open step and opens straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Nothing is shown until the content has been loaded
    val content = state.successContent ?: return

    // A swipe down, a tap outside and the button all send CloseEvent, so the view model has one
    // close path to handle.
    ModalBottomSheet(
        onDismissRequest = { onEvent(SuccessEvent.CloseEvent) },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        SuccessSheetContent(
            content = content,
            onClose = { onEvent(SuccessEvent.CloseEvent) }
        )
    }
}

@Composable
private fun SuccessSheetContent(
    content: SuccessContent,
    onClose: () -> Unit
) {
    // Two padding calls are chained: the first sets only horizontal padding (zero vertical), and
    // the second adds the top and bottom space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = 0.dp)
            .padding(top = Dimens.size6x, bottom = Dimens.size8x),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The fixed 120dp illustration comes from resources, unlike the text below it.
        Image(
            painter = painterResource(R.drawable.img_thx),
            contentDescription = stringResource(R.string.cd_success),
            modifier = Modifier.size(120.dp)
        )

        Spacer(Modifier.height(Dimens.size3x))

        // The title is bold h3 in the primary text colour, and the subtitle is body1 in the
        // secondary colour.
        Text(
            text = content.title,
            style = MaterialTheme.appTypography.h3.bold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.textPrimary
        )

        Spacer(Modifier.height(Dimens.size2x))

        Text(
            text = content.subtitle,
            style = MaterialTheme.appTypography.body1,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.textSecondary
        )

        // A larger gap separates the text block from the button.
        Spacer(Modifier.height(Dimens.size6x))

        // The button label comes from the loaded content, and the button fills the sheet's padded
        // width.
        ActionButton(
            text = content.ctaClose,
            modifier = Modifier.fillMaxWidth(),
            onClick = onClose
        )
    }
}
