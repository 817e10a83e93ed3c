/*
 * Renders a seller's about tab from an AboutSellerState: an optional rounded card of portfolio
 * label and value rows, then an optional description block. The description is clamped to eight
 * lines, with a toggle to expand it. AboutSellerContent picks which sections to show from the
 * state, and PortfolioSection draws one PortfolioItemRow per item. DescriptionSection keeps its
 * expand and overflow flags in remembered state, so they reset whenever it leaves the composition.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.seller.card.domain.model.AboutTabTexts
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.domain.model.PortfolioItem
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.compose.noRippleClickable

@Composable
internal fun AboutSellerContent(
    state: AboutSellerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(color = MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card is skipped when the list is empty, so no empty rounded background is drawn.
        if (state.portfolioItems.isNotEmpty()) {
            PortfolioSection(
                items = state.portfolioItems,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size4x),
            )
        }

        // A null description hides the whole block, including the title and subtitle, even when
        // locationTitle or locationSubtitle are set.
        state.description?.let { description ->
            DescriptionSection(
                about = state.locationTitle,
                tabName = state.locationSubtitle,
                description = description,
                aboutTabTexts = state.aboutTabTexts,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size6x),
            )
        }

        // Adds a bottom gap of size4x even when both sections are absent.
        Spacer(Modifier.fillMaxWidth().height(Dimens.size4x))
    }
}

@Composable
private fun PortfolioSection(
    items: List<PortfolioItem>,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the rounded fill also covers the inner padding.
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(Dimens.size4x),
            )
            .padding(
                horizontal = Dimens.size4x,
                vertical = Dimens.size2x,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEach { item ->
            PortfolioItemRow(
                item = item,
                modifier = Modifier.padding(vertical = Dimens.size1x),
            )
        }
    }
}

@Composable
private fun DescriptionSection(
    about: String?,
    tabName: String?,
    description: String,
    aboutTabTexts: AboutTabTexts?,
    modifier: Modifier = Modifier,
) {
    // expanded is the user's toggle. hasOverflow records whether the collapsed text was cut off,
    // and it is only known after the first layout.
    var expanded by remember { mutableStateOf(false) }
    var hasOverflow by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        about?.let {
            Text(
                text = it,
                style = MaterialTheme.appTypography.h3.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )
        }
        tabName?.let {
            Text(
                text = it,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textPrimary,
                modifier = Modifier.padding(top = Dimens.size1x),
            )
        }

        Spacer(Modifier.height(Dimens.size2x))

        Text(
            text = description,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = if (expanded) Int.MAX_VALUE else 8,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                if (!expanded) {
                    // Only measured while collapsed, because expanded text never overflows.
                    // Keeping the last collapsed result means the toggle still appears right after
                    // collapsing again.
                    hasOverflow = textLayoutResult.hasVisualOverflow
                }
            },
        )

        // The toggle shows when the collapsed text was truncated, or while expanded so the user
        // can collapse it. A description that fits in eight lines gets no toggle.
        if (hasOverflow || expanded) {
            val buttonText = when {
                // The label follows the current state: readMore while collapsed and readLess while
                // expanded, both taken from aboutTabTexts.
                !expanded -> aboutTabTexts?.readMore ?: ""
                else -> aboutTabTexts?.readLess ?: ""
            }
            Text(
                text = buttonText,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimaryLink,
                modifier = Modifier
                    .noRippleClickable { expanded = !expanded }
                    .padding(top = Dimens.size4x),
            )
        }
    }
}

@Composable
private fun PortfolioItemRow(item: PortfolioItem, modifier: Modifier = Modifier) {
    // The label and value sit side by side with a size2x gap. Top alignment keeps their first
    // lines level when one of them wraps.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = item.label,
            modifier = Modifier,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        Text(
            text = item.value,
            style = MaterialTheme.appTypography.body1.medium,
            color = MaterialTheme.colorScheme.textPrimary,
        )
    }
}
