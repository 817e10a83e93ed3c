/*
 * Renders a full-width, titled list of contact options, with one HowContactOptionItem per entry in
 * list order. The widget holds no state of its own: both callbacks are passed unchanged to every
 * item, so any selection shown must come from the options the caller supplies.
 */
package com.syverix.storybook.organisms.howcontact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * onRequiresInputClick is optional and reaches each item as onContactTypeClick, while
 * onOptionChangeAction must always be given.
 */
@Composable
fun HowContactWidget(
    modifier: Modifier = Modifier,
    title: String,
    options: List<ContactOption>,
    color: Color? = null,
    onRequiresInputClick: ((id: String) -> Unit)? = null,
    onOptionChangeAction: (
        contactOption: ContactOption,
        needSelect: Boolean
    ) -> Unit,
) {
    // A null color falls back to Color.Transparent, so the parent's background shows through.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = color ?: Color.Transparent
    ) {
        // Spacing of zero adds no gap, so all spacing comes from the title padding and the
        // explicit Spacers.
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(bottom = Dimens.size4x),
                text = title,
                style = MaterialTheme.appTypography.h3.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )

            options.forEachIndexed { index, contactOption ->
                HowContactOptionItem(
                    option = contactOption,
                    onContactTypeClick = onRequiresInputClick,
                    onOptionChangeAction = onOptionChangeAction
                )

                // Gaps go only between items, so three options get two Spacers, and an empty list
                // shows only the title.
                if (index != options.lastIndex) {
                    Spacer(modifier = Modifier.height(Dimens.size5x))
                }
            }
        }
    }
}
