/*
 * Renders a vertical stack of full-width buttons from a list of BottomControl items and reports
 * which control was tapped. BottomControlsBar walks the list and wraps the caller's callback so
 * that it receives the whole control. It hands each item to ToComposable, which picks a button
 * style from the control's type. The action stored on a control is passed into that wrapper but
 * dropped there, so callers decide what to do from the BottomControl itself.
 */
package com.syverix.postad.internal

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.storybook.components.buttons.GhostButton
import com.syverix.storybook.components.buttons.AppOutlinedButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.aldenex.Dimens

@Composable
internal fun BottomControlsBar(
    controls: List<BottomControl>,
    onControlClickAction: (BottomControl) -> Unit
) {
    // Keyboard and navigation-bar insets are applied before the fixed top and bottom padding, so
    // the bar sits above the on-screen keyboard and the system navigation area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .navigationBarsPadding()
            .padding(
                top = Dimens.size4x,
                bottom = Dimens.size6x
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        controls.forEachIndexed { index, item ->
            val onClick = remember(item, onControlClickAction) {
                { _: BDUIAction -> onControlClickAction.invoke(item) }
            }

            item.ToComposable(onAction = onClick)

            // Spacers go only between items. Three controls get two 8dp gaps, one control gets
            // none, and an empty list leaves only the padded empty column.
            if (index != controls.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
            }
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
private fun BottomControl.ToComposable(
    onAction: (BDUIAction) -> Unit
) {
    // Each handled type maps to one button style with the same width, horizontal padding, title
    // and enabled flag. Any other type draws nothing and takes no space.
    when (type) {
        BottomControlType.PRIMARY_BUTTON -> {
            // The click forwards this control's own action, but BottomControlsBar's wrapper
            // ignores it and reports the control instead.
            val onClick = remember(this, onAction) {
                { onAction.invoke(action) }
            }

            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                text = title,
                enabled = isEnabled,
                onClick = onClick
            )
        }

        BottomControlType.SECONDARY_BUTTON -> {
            val onClick = remember(this, onAction) {
                { onAction.invoke(action) }
            }

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                text = title,
                enabled = isEnabled,
                onClick = onClick
            )
        }

        BottomControlType.OUTLINED_BUTTON -> {
            val onClick = remember(this, onAction) {
                { onAction.invoke(action) }
            }

            AppOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                text = title,
                enabled = isEnabled,
                onClick = onClick
            )
        }

        BottomControlType.GHOST_BUTTON -> {
            val onClick = remember(this, onAction) {
                { onAction.invoke(action) }
            }

            GhostButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                text = title,
                enabled = isEnabled,
                onClick = onClick
            )
        }

        else -> {}
    }
}
