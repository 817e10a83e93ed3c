/*
 * Renders a price entry form: a single-line number field, optionally followed by a currency chip
 * on the same row, with one toggle row per price attribute below them. The widget holds no state
 * of its own. The field text, the attribute flags and the currency label all come from the caller.
 * Every edit or tap goes back through the three callbacks, so the caller must pass in updated
 * values for the display to change.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.listitems.ListItemToggle
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.DefaultPrefix
import com.syverix.typography.appTypography

/**
 * Only value and the three callbacks are required. padding insets the field row horizontally but
 * not the toggle list below it.
 */
@Composable
fun PriceInputWidget(
    modifier: Modifier = Modifier,
    value: String,
    currencyCode: String? = null,
    currencyName: String? = null,
    placeholder: String? = null,
    prefix: String? = null,
    isReadOnly: Boolean = false,
    hint: String? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    isClearable: Boolean = false,
    hasCurrency: Boolean = true,
    isEnabled: Boolean = true,
    isVisible: Boolean = false,
    attributes: List<PriceWidgetAttribute> = emptyList(),
    padding: Dp = Dimens.size4x,
    onValueChangeAction: (String) -> Unit,
    onAttributeChangeAction: (PriceAttributeKey, Boolean) -> Unit,
    onCurrencyChangeAction: (String?, String) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // IntrinsicSize.Min sizes the row to its tallest child, so the chip's fillMaxHeight
        // matches the text field's height instead of stretching without bound.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the field whatever width the chip leaves. The field is disabled
            // when isEnabled is false or isReadOnly is true, so read-only mode also disables
            // input. hint is used only when placeholder is null.
            AppNumberTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                value = value,
                placeholder = placeholder ?: hint,
                enabled = isEnabled && !isReadOnly,
                keyboardType = keyboardType,
                showClearIcon = isClearable,
                singleLine = true,
                leadingIcon = prefix?.let {
                    // A non-null prefix is wrapped into the leading slot. When prefix is null,
                    // leadingIcon stays null.
                    @Composable { DefaultPrefix(it) }
                },
                onValueChange = { onValueChangeAction(it) },
            )
            // The chip shows only when hasCurrency is true and currencyName has non-whitespace
            // text. For example, a name of " " hides it even if a code is set. A null currencyCode
            // is passed through unchanged.
            if (hasCurrency && !currencyName.isNullOrBlank()) {
                CurrencyPicker(
                    code = currencyCode,
                    text = currencyName,
                    isEnabled = isEnabled,
                    onClick = onCurrencyChangeAction,
                )
            }
        }

        // Toggles keep list order. Each one reports its attribute's key with the new checked
        // state. Because checked comes from item.value, the switch flips only after the caller
        // supplies new attributes.
        attributes.forEach { item ->
            ListItemToggle(
                title = item.name,
                checked = item.value,
                onCheckedChange = { onAttributeChangeAction(item.key, it) },
            )
        }
    }
}

@Composable
private fun CurrencyPicker(
    code: String?,
    text: String,
    isEnabled: Boolean,
    onClick: (String?, String) -> Unit,
) {
    // Only the text colour follows isEnabled. The chevron keeps the same tint in both states.
    val (textColor, iconColor) = if (isEnabled) {
        MaterialTheme.colorScheme.textPrimary to MaterialTheme.colorScheme.iconSecondary
    } else {
        MaterialTheme.colorScheme.textSecondary to MaterialTheme.colorScheme.iconSecondary
    }

    // clip comes before background and clickable, so the fill and the ripple follow the rounded
    // shape. The inner padding comes after clickable, so the padded area is still tappable. A tap
    // returns the same code and name the chip received.
    Row(
        modifier = Modifier
            .padding(start = Dimens.size2x)
            .fillMaxHeight()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable(enabled = isEnabled, role = Role.Button) { onClick(code, text) }
            .padding(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(end = Dimens.size1x),
            text = text,
            color = textColor,
            style = MaterialTheme.appTypography.body1
        )
        // Rotating the right chevron by 90 degrees makes it point down. The null description
        // leaves the text as the chip's only label.
        Icon(
            modifier = Modifier
                .rotate(90f)
                .size(Dimens.iconSize),
            painter = rememberVectorPainter(ArrowsAndActions24.IcChevronRight),
            tint = iconColor,
            contentDescription = null
        )
    }
}
