/*
 * Draws one full-width, clickable list row: an optional leading icon, a title with an optional
 * one-line description below it, and an optional trailing chevron. The caller supplies the content
 * and the click handler, and the row lays them out.
 */
package com.syverix.storybook.components.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * A null color gives a transparent background. The title is both the visible text and the test
 * tag, so two rows with the same title share a tag.
 */
@Composable
fun ListItemPicker(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = MaterialTheme.colorScheme.textPrimary,
    description: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    showChevronIcon: Boolean = true,
    color: Color? = null,
    chevronIcon: ImageVector = ArrowsAndActions24.IcChevronRight,
    chevronIconTint: Color = MaterialTheme.colorScheme.iconPrimary,
    onClickAction: () -> Unit
) {
    // The Surface takes the click, so the whole row area runs onClickAction, not just the text or
    // the chevron.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag(title),
        onClick = onClickAction,
        color = color ?: Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.size4x,
                    end = Dimens.size6x,
                    top = Dimens.size2x,
                    bottom = Dimens.size2x
                )
                // Taller minimum height when a description line is shown
                .heightIn(
                    min = if (description.isNullOrEmpty()) {
                        // An empty description counts as absent, the same as null. For example,
                        // description = "" keeps the shorter listItemContentMinHeight.
                        Dimens.listItemContentMinHeight
                    } else {
                        Dimens.size14x
                    }
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is added only with the icon, so a row without one starts its text right
            // at the start padding.
            if (leadingIcon != null) {
                leadingIcon.invoke()
                Spacer(modifier = Modifier.width(Dimens.size3x))
            }
            // weight(1f) gives the text column all the width left after the icon and chevron,
            // which pins the chevron to the end. The end padding keeps long text from touching it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size4x),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A long title wraps onto more lines, so a narrow screen shows it whole.
                Text(
                    text = title,
                    color = titleColor,
                    style = MaterialTheme.appTypography.body1
                )
                // This uses the same test as the height choice, so the taller minimum and the
                // second line always appear together. Because the test already rules out null, the
                // assertion below cannot fail.
                if (description.isNullOrEmpty().not()) {
                    // Unlike the title, the description is cut to a single line and ends with an
                    // ellipsis when it is too long.
                    Text(
                        text = description!!,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body2,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The chevron has no content description, so accessibility services skip it and read
            // only the row's text.
            if (showChevronIcon) {
                Icon(
                    modifier = Modifier.size(Dimens.iconSize),
                    imageVector = chevronIcon,
                    contentDescription = null,
                    tint = chevronIconTint
                )
            }
        }
    }
}
