/*
 * Renders a rounded, clickable chip for a FastFilter and picks its label, corner radius, padding
 * and icons from a FilterChipUiState. FilterChipItem first derives that state through
 * rememberFilterChipState, which branches on the filter's itemType to a builder for each type. The
 * choice and range builders share formatSelectedText, which can put the filter name in front of
 * the value. Each of those builders returns either a selected state that shows the chosen value
 * with a close icon, or an unselected state that shows the filter name with a dropdown arrow. A
 * tap on the row reports onClick, and a tap on the close icon reports onClear.
 */
package com.aldenex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcClose16
import com.syverix.icons._16.arrowsandactions.IcExpandMore16
import com.syverix.icons._16.arrowsandactions.IcSortDescending16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcSetting
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.R

@Composable
fun FilterChipItem(
    modifier: Modifier = Modifier,
    filter: FastFilter,
    onClick: (FastFilter) -> Unit,
    onClear: (FastFilter) -> Unit,
) {
    // The state is rebuilt from filter on every recomposition and is not held between
    // recompositions.
    val state = rememberFilterChipState(filter)
    // Chips with a leading icon get a radius of 88.dp and even size2x padding on all sides. Text
    // chips get a radius of 22.dp, size3x padding at the sides and 6.dp at top and bottom.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(if (state.leadingIcon != null) 88.dp else 22.dp))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable { onClick(filter) }
            .padding(
                start = if (state.leadingIcon != null) Dimens.size2x else Dimens.size3x,
                end = if (state.leadingIcon != null) Dimens.size2x else Dimens.size3x,
                top = if (state.leadingIcon != null) Dimens.size2x else 6.dp,
                bottom = if (state.leadingIcon != null) Dimens.size2x else 6.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        state.leadingIcon?.let {
            Image(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
            )
        }
        // The FILTER and SORTING states set text to null, so those chips show only their icon.
        state.text?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2,
            )
        }
        // isSelected wins over showDropdownIcon. The close icon has its own clickable, so a tap on
        // it goes to onClear and not to the row's onClick.
        if (state.isSelected) {
            Image(
                imageVector = ArrowsAndActions16.IcClose16,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onClear(filter) }
                    .size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
            )
        } else if (state.showDropdownIcon) {
            Image(
                imageVector = ArrowsAndActions16.IcExpandMore16,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
            )
        }
    }
}

/**
 * This is Composable only because the range branch reads string resources through
 * formatRangeValue.
 */
@Composable
private fun rememberFilterChipState(filter: FastFilter): FilterChipUiState {
    return when (filter.itemType) {
        FilterType.SINGLE_CHOICE -> singleChoiceState(filter)
        FilterType.MULTIPLE_CHOICE -> multiChoiceState(filter)
        // Both range kinds share one builder, which reads the first and second verbose values as
        // bounds.
        FilterType.OPTIONS_RANGE,
        FilterType.RANGE,
        -> rangeChoiceState(filter)
        // The icon-only states are never marked selected and never show a trailing icon.
        FilterType.FILTER -> FilterChipUiState(
            text = null,
            isSelected = false,
            showDropdownIcon = false,
            leadingIcon = ArrowsAndActions24.IcSetting,
        )
        FilterType.SORTING -> FilterChipUiState(
            text = null,
            isSelected = false,
            showDropdownIcon = false,
            leadingIcon = ArrowsAndActions16.IcSortDescending16,
        )
        else -> FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true,
        )
    }
}

private fun singleChoiceState(filter: FastFilter): FilterChipUiState {
    // Only the first verbose value is checked, and an empty string counts as no selection.
    val selectedText = filter.verboseValues.firstOrNull()?.takeIf(String::isNotEmpty)
    return if (selectedText != null) {
        FilterChipUiState(
            text = formatSelectedText(filter, selectedText),
            isSelected = true,
            showDropdownIcon = false,
        )
    } else {
        FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true,
        )
    }
}

private fun multiChoiceState(filter: FastFilter): FilterChipUiState {
    // Null entries are dropped before counting. For example, ["Red", null, "Blue", "Green"]
    // becomes three values.
    val values = filter.verboseValues.filterNotNull()
    val selectedText = when {
        // For example, ["Red", "Blue", "Green"] gives "Red +2".
        values.size >= 2 -> "${values.first()} +${values.size - 1}"
        values.isNotEmpty() -> values.first()
        else -> null
    }
    // A single empty value falls back to the unselected state. An empty first value among two or
    // more values still gives " +1", which is not empty, so the chip shows as selected.
    return if (!selectedText.isNullOrEmpty()) {
        FilterChipUiState(
            text = formatSelectedText(filter, selectedText),
            isSelected = true,
            showDropdownIcon = false,
        )
    } else {
        FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true,
        )
    }
}

@Composable
private fun rangeChoiceState(filter: FastFilter): FilterChipUiState {
    val from = filter.firstVerboseValue
    val to = filter.secondVerboseValue
    // One bound with text is enough to mark the chip as selected.
    return if (!from.isNullOrEmpty() || !to.isNullOrEmpty()) {
        FilterChipUiState(
            text = formatSelectedText(filter, formatRangeValue(from, to)),
            isSelected = true,
            showDropdownIcon = false,
        )
    } else {
        FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true,
        )
    }
}

@Composable
private fun formatRangeValue(from: String?, to: String?): String {
    return when {
        // For example, "10" and "50" give "10 - 50". With only "10", the result is the lowercased
        // R.string.from text, then "10".
        from.isNullOrEmpty().not() && to.isNullOrEmpty().not() -> "$from - $to"
        from.isNullOrEmpty().not() -> "${stringResource(R.string.from).lowercase()} $from"
        to.isNullOrEmpty().not() -> "${stringResource(R.string.to).lowercase()} $to"
        else -> ""
    }
}

/**
 * For example, with isDisplayNameForValue set, a filter named "Color" and the value "Red +2" give
 * "Color: Red +2".
 */
private fun formatSelectedText(filter: FastFilter, value: String): String {
    return if (filter.isDisplayNameForValue) {
        "${filter.name}: $value"
    } else {
        value
    }
}
