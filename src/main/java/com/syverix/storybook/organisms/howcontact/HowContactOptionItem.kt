/*
 * Draws one selectable contact option as a checkbox row with a title, then an optional tappable
 * box showing the option's value, then an optional description. Tapping the whole column or the
 * checkbox flips a locally remembered checked flag and reports the option and the new flag to
 * onOptionChangeAction. Tapping the value box reports the option's contactType through
 * onContactTypeClick. The checkbox follows the local flag, but the value box follows the option
 * passed in, so the caller must supply an updated option for the box to appear or disappear.
 */
package com.syverix.storybook.organisms.howcontact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun HowContactOptionItem(
    modifier: Modifier = Modifier,
    option: ContactOption,
    onContactTypeClick: ((String) -> Unit)? = null,
    onOptionChangeAction: (ContactOption, Boolean) -> Unit
) {
    // remember has no key, so the flag keeps its first value while this item stays in composition,
    // and a later option with a different isSelected does not reset it.
    val checkedState = remember { mutableStateOf(option.isSelected) }
    val enabled = option.isEnabled

    // The whole column acts as the toggle target, with no ripple since indication is null, and it
    // is inert when the option is disabled. It performs the same flip and report as the checkbox,
    // so both paths leave the flag in the same state.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = {
                    checkedState.value = checkedState.value.not()
                    onOptionChangeAction.invoke(option, checkedState.value)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = when(!option.isEnabled) {
                    true -> null
                    else -> {
                        {
                            checkedState.value = checkedState.value.not()
                            onOptionChangeAction.invoke(
                                option,
                                checkedState.value
                            )
                        }
                    }
                },
                modifier = Modifier.size(Dimens.size6x),
                enabled = option.isEnabled,
                colors = appCheckBoxColors()
            )
            // weight(1f) gives the title all the width left after the fixed-size checkbox.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Dimens.size2x),
                text = option.title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium
            )
        }
        // This reads option.isSelected, not checkedState. For example, a tap moves checkedState
        // from false to true, but the box only appears once the caller recomposes with an option
        // whose isSelected is true and whose value is non-blank.
        if (
            option.isRequiresInput &&
            !option.value.isNullOrBlank() &&
            option.isSelected
        ) {
            // The start padding of size8x indents the box past the checkbox. A click forwards only
            // option.contactType, and nothing happens when onContactTypeClick is null.
            Box(
                modifier = Modifier
                    .padding(
                        start = Dimens.size8x,
                        top = Dimens.size2x,
                        bottom = Dimens.size2x
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.size3x))
                    .background(color = MaterialTheme.colorScheme.backgroundSecondary)
                    .heightIn(min = Dimens.size11x)
                    .clickable(
                        onClick = {
                            onContactTypeClick?.invoke(option.contactType)
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = Dimens.size4x,
                            top = Dimens.size2x,
                            end = Dimens.size3x,
                            bottom = Dimens.size2x
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The non-null assertion relies on the isNullOrBlank check in the condition
                    // above.
                    Text(
                        text = option.value!!,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body1
                    )

                    // The right-pointing chevron is rotated 90 degrees, so it points downward next
                    // to the value.
                    Icon(
                        painter = rememberVectorPainter(ArrowsAndActions24.icChevronRight),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.iconSize).rotate(90f),
                        tint = MaterialTheme.colorScheme.iconSecondary
                    )
                }
            }
        }
        // A blank or null description shows nothing. The same size8x start padding as the value
        // box keeps the two aligned under the title area.
        if (!option.description.isNullOrBlank()) {
            Text(
                modifier = Modifier.padding(start = Dimens.size8x),
                text = option.description!!,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}
