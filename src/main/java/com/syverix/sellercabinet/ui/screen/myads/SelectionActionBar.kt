/*
 * Shows a bar that slides up from the bottom when items are selected, with the selection count and
 * two equal-width buttons for hiding and deleting. The caller owns all state: it decides
 * visibility, supplies the count and texts, and handles both clicks.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.decorBubbleNegative
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography

/**
 * Holds no state of its own; the passed modifier goes to the animated wrapper, not the inner
 * column.
 */
@Composable
fun SelectionActionBar(
    visible: Boolean,
    selectedCount: Int,
    selectedCountText: String,
    hideButtonText: String,
    deleteButtonText: String,
    onHideClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The offset lambdas get the content's full height, so the bar enters from one full height
    // below its resting place and exits by sliding down the same distance.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        // Shadow comes before background with the same rounded top shape, so the shadow follows
        // the rounded corners; navigationBarsPadding adds the system bar inset on top of the
        // bottom padding, keeping the buttons above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = Dimens.size4x,
                    shape = RoundedCornerShape(topStart = Dimens.size7x, topEnd = Dimens.size7x),
                )
                .background(
                    color = MaterialTheme.colorScheme.backgroundPrimary,
                    shape = RoundedCornerShape(topStart = Dimens.size7x, topEnd = Dimens.size7x),
                )
                .padding(start = Dimens.size4x, end = Dimens.size4x, bottom = Dimens.size6x)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every occurrence of the token is replaced, so "{n} selected" with count 3 becomes "3
            // selected"; text without the token is shown unchanged.
            Text(
                // "{n}" in the text is the placeholder for the selected count
                text = selectedCountText.replace("{n}", selectedCount.toString()),
                modifier = Modifier.padding(top = Dimens.size4x, bottom = Dimens.size2x),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2,
            )

            // Both buttons have weight 1f, so they split the row's width equally after the gap
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Top,
            ) {
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = hideButtonText,
                    onClick = onHideClick,
                )
                // The delete button uses the negative palette for both its background and its text
                // color.
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = deleteButtonText,
                    backgroundColor = decorBubbleNegative,
                    contentColor = MaterialTheme.colorScheme.textNegative,
                    onClick = onDeleteClick,
                )
            }
        }
    }
}
