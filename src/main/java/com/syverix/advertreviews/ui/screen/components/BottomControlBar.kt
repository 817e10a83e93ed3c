/*
 * Draws a full-width bar with a background colour and renders the given controls as buttons. Only
 * controls whose type equals "primary_button" become a button, and every button reports clicks
 * through the one shared callback.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens

@Composable
fun BottomControlBar(
    controls: List<BottomControl>,
    onLeaveReviewClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
                end = Dimens.size4x,
                bottom = Dimens.size6x,
            ),
    ) {
        // Controls of any other type draw nothing. An empty or unmatched list therefore leaves
        // only the padded background strip.
        controls.forEach { control ->
            if (control.type == "primary_button") {
                // Each button gets the same callback, so the caller cannot tell which control was
                // pressed.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = control.title,
                    onClick = onLeaveReviewClicked,
                )
            }
        }
    }
}
