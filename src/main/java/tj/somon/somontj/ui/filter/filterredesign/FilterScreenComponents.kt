/*
 * Filter-screen building blocks: a text field with a floating label, an optional suffix and
 * character filtering, a pill chip, a range picker field, a selectable row and a switch row. Only
 * the text field keeps local state, a TextFieldValue and a focus flag, which it syncs from the
 * caller's `value` and reports back through `onValueChangeAction`. The other composables are
 * stateless and send taps and toggles to caller callbacks. Most containers share one look: a
 * `backgroundSecondary` fill, `size3x` rounded corners and a 1dp `borderActive` border while
 * focused, active or selected.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.icons._24.arrowsandactions.icExpandMore
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.borderActive
import com.syverix.palette.brandColor
import com.syverix.palette.iconSecondary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appRadioSwitchColors
import com.syverix.storybook.components.textfields.ClearButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Filter text field with a floating label, placeholder, optional suffix, error caption
 * and clear button:
 *
 * - label is drawn in caption style above the input once the field has text or focus,
 *   otherwise it stays transparent and the placeholder is shown instead;
 * - border uses `accentNegative` on error, `borderActive` on focus and the background
 *   color otherwise;
 * - maxLines = 1 → single line with ImeAction.Done; otherwise ImeAction.Default;
 * - `allowedChars`, when set, drops every other character from the input;
 * - `errorText` is shown below the field while `isError` is set.
 */
@Composable
internal fun FiltersTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    label: String? = null,
    suffix: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    allowedChars: String? = null,
    showClear: Boolean = false,
    onValueChangeAction: (String) -> Unit,
) {
    // Despite its name this is the focus manager. The Done action uses it to clear focus, then
    // hides the soft keyboard, which ends editing on single-line fields.
    val context = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Attached to the field through the focusRequester modifier, so code holding it could move
    // focus into the field.
    val requester = remember { FocusRequester() }

    // Updated by onFocusChanged. It drives the focus border color and, together with non-empty
    // text, whether the label caption is visible.
    var hasFocus by remember { mutableStateOf(false) }
    // Text field content value. Kept as TextFieldValue so the selection survives
    // updates of `value` coming from the caller.
    var tfValue by remember { mutableStateOf(TextFieldValue(value)) }

    // Syncs external changes to `value`, such as a reset from the caller, into the local field
    // state. The equality check skips the caller's echo of text this field just reported, so
    // typing keeps its selection and composition. The cursor is clamped and the selection
    // collapsed: with the cursor at 5 and an incoming value of "ab", the cursor lands at 2.
    LaunchedEffect(value) {
        if (value != tfValue.text) {
            val selection = tfValue.selection.start.coerceAtMost(value.length)
            tfValue = TextFieldValue(value, androidx.compose.ui.text.TextRange(selection))
        }
    }

    // Converts the body1 line height from sp to dp. It is used as the minimum height of the field
    // and of its inner row, so an empty field never collapses below one text line.
    val lineHeightDp = with(LocalDensity.current) { MaterialTheme.appTypography.body1.lineHeight.toDp() }
    // A labeled field uses less vertical padding because the caption line above the input already
    // adds height.
    val containerPadding = if (label != null) Dimens.size2x else Dimens.size4x

    val isSingleLine = maxLines == 1

    // Suffix visual transform
    val suffixValue = suffix
    val secondaryColor = MaterialTheme.colorScheme.textSecondary
    // Keyed on the suffix and the secondary color, so a new transformation is built only when one
    // of them changes.
    val visualTransformation = remember(suffixValue, secondaryColor) {
        if (suffixValue.isNullOrEmpty()) {
            VisualTransformation.None
        } else {
            // Appends a space and the suffix after the typed text, styled in the secondary color.
            // For example, "150" with suffix "kg" displays as "150 kg". Empty text gets no suffix,
            // so the placeholder and label logic still sees an empty field.
            VisualTransformation { text ->
                if (text.isEmpty()) return@VisualTransformation TransformedText(
                    text,
                    OffsetMapping.Identity,
                )

                val suffixText = " $suffixValue"
                val builder = AnnotatedString.Builder()
                builder.append(text)
                builder.pushStyle(SpanStyle(color = secondaryColor))
                builder.append(suffixText)
                builder.pop()
                val transformed = builder.toAnnotatedString()
                // The suffix comes after the text, so original offsets map unchanged. Transformed
                // offsets inside the suffix clamp to the text end so the cursor cannot enter it.
                // With "150" and " kg", the transformed length is 6, and a tap at offset 5 maps
                // back to 3.
                val offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int = offset

                    override fun transformedToOriginal(offset: Int): Int =
                        offset.coerceAtMost(text.length)
                }
                TransformedText(transformed, offsetMapping)
            }
        }
    }

    // Drops characters not in `allowedChars` before storing or reporting. With allowedChars
    // "0123456789", typing "12a" yields "12", and the cursor start 3 is clamped to 2. The lambda
    // is remembered per callback and allowedChars pair and is rebuilt when either changes.
    val onValueChange: (TextFieldValue) -> Unit = remember(onValueChangeAction, allowedChars) {
        { newValue ->
            val text = newValue.text
            val filtered = if (allowedChars != null) {
                text.filter { it in allowedChars }
            } else {
                text
            }
            // Both branches update tfValue before calling back, so the caller's new value matches
            // tfValue.text and the sync effect does nothing. Only the filtered branch rebuilds the
            // value and so collapses the selection. The other branch keeps the IME's selection and
            // composition as given.
            if (filtered != text) {
                val newSelection = newValue.selection.start.coerceAtMost(filtered.length)
                tfValue = TextFieldValue(filtered, androidx.compose.ui.text.TextRange(newSelection))
                onValueChangeAction(filtered)
            } else {
                tfValue = newValue
                onValueChangeAction(filtered)
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The field edits the local tfValue, not `value` directly. On single-line fields the IME
        // shows Done. Multi-line fields pass `maxLines` through and use the default IME action.
        BasicTextField(
            value = tfValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    MaterialTheme.colorScheme.backgroundSecondary,
                    RoundedCornerShape(Dimens.size3x),
                )
                .border(
                    width = Dimens.size1dp,
                    color = when {
                        // An error border takes priority over focus. When neither applies, the
                        // border matches the fill, so it is invisible but the 1dp width stays
                        // constant and the layout does not shift.
                        isError -> MaterialTheme.colorScheme.accentNegative
                        hasFocus -> MaterialTheme.colorScheme.borderActive
                        else -> MaterialTheme.colorScheme.backgroundSecondary
                    },
                    shape = RoundedCornerShape(Dimens.size3x),
                )
                .padding(horizontal = Dimens.size3x, vertical = containerPadding)
                .heightIn(min = lineHeightDp)
                .focusRequester(requester)
                .onFocusChanged { hasFocus = it.isFocused },
            textStyle = MaterialTheme.appTypography.body1.copy(color = MaterialTheme.colorScheme.textPrimary),
            cursorBrush = SolidColor(MaterialTheme.colorScheme.brandColor()),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = keyboardType,
                imeAction = if (isSingleLine) ImeAction.Done else ImeAction.Default,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    context.clearFocus()
                    keyboard?.hide()
                },
            ),
            singleLine = isSingleLine,
            maxLines = if (isSingleLine) Int.MAX_VALUE else maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { inner ->
                val showCaption = tfValue.text.isNotEmpty() || hasFocus
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The input area takes the remaining width through weight, and the optional
                    // clear button sits at the end, centered vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = lineHeightDp)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Stacked layers: the label keeps its place in the layout and becomes
                            // visible, hiding the placeholder, once the field has text or focus.
                            if (label != null) {
                                // The label is always laid out, only made transparent when hidden,
                                // so the input does not move when focus or text makes the caption
                                // visible.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = label,
                                        style = MaterialTheme.appTypography.caption,
                                        color = if (showCaption) MaterialTheme.colorScheme.textSecondary else Color.Transparent,
                                    )
                                    inner()
                                }
                                // The placeholder is drawn over the column, centered vertically in
                                // the Box, while the transparent label still reserves its space.
                                // It disappears as soon as the caption shows, which happens on
                                // focus as well as on text.
                                if (!showCaption && !placeholder.isNullOrEmpty()) {
                                    Text(
                                        text = placeholder,
                                        modifier = Modifier.align(Alignment.CenterStart),
                                        style = MaterialTheme.appTypography.body1,
                                        color = MaterialTheme.colorScheme.textSecondary,
                                    )
                                }
                            } else {
                                // Without a label, the placeholder depends only on empty text, so
                                // it stays visible while the empty field is focused. It is drawn
                                // beneath the input in the same Box.
                                if (tfValue.text.isEmpty() && placeholder != null && placeholder.isNotEmpty()) {
                                    Text(
                                        text = placeholder,
                                        style = MaterialTheme.appTypography.body1,
                                        color = MaterialTheme.colorScheme.textSecondary,
                                    )
                                }
                                inner()
                            }
                        }

                        // This checks the caller's `value`, not tfValue. A tap only reports an
                        // empty string. The field's text clears when the caller passes "" back and
                        // the sync effect applies it.
                        if (showClear && value.isNotEmpty()) {
                            ClearButton(onClick = { onValueChangeAction("") })
                        }
                    }
                }
            },
        )

        // The caption needs both `isError` and non-blank text. `isError` alone only turns the
        // border to `accentNegative`.
        if (isError && !errorText.isNullOrBlank()) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = Dimens.size2x),
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textNegative,
            )
        }
    }
}

/**
 * Filter chip with a pill shape and a `borderActive` border while selected. Leading and
 * trailing icons are optional.
 */
@Composable
internal fun FiltersChipStyled(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The minimum size keeps small labels at a consistent tap size. RoundedCornerShape(50) is a 50
    // percent corner, which makes the pill shape.
    FilterChip(
        modifier = modifier
            .sizeIn(minWidth = Dimens.size10x, minHeight = Dimens.size10x),
        selected = selected,
        onClick = onClick,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        label = {
            Text(
                text = label,
                textAlign = TextAlign.Center,
            )
        },
        shape = RoundedCornerShape(50),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.backgroundSecondary,
            labelColor = MaterialTheme.colorScheme.textPrimary,
            selectedContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            selectedLabelColor = MaterialTheme.colorScheme.textPrimary,
        ),
        border = if (selected) {
            // The selected state adds a 1dp active border. The unselected state uses a zero-width
            // transparent stroke, which effectively shows no border.
            BorderStroke(1.dp, MaterialTheme.colorScheme.borderActive)
        } else {
            BorderStroke(0.dp, Color.Transparent)
        },
    )
}

/**
 * Clickable range picker field.
 *
 * Layout: the placeholder moves to a caption above the value when a value is set. Trailing
 * icon switches between expand-more (no value) and clear (value set).
 */
@Composable
internal fun FiltersRangePickerField(
    modifier: Modifier = Modifier,
    placeholder: String,
    valueFrom: String?,
    valueTo: String? = null,
    isActive: Boolean,
    onClick: () -> Unit,
    onClear: () -> Unit,
    trailingIcon: ImageVector = ArrowsAndActions24.icExpandMore,
    clearIcon: ImageVector = ArrowsAndActions24.icClose,
) {
    // With valueFrom "10" and valueTo "20", the result is "10 20". With valueTo null or "", it is
    // "10". With valueFrom null, the placeholder shows even if valueTo is set.
    val displayText = when {
        valueFrom == null -> placeholder
        valueTo.isNullOrEmpty() -> valueFrom
        else -> "$valueFrom $valueTo"
    }
    // Filled depends only on valueFrom being non-null, so an empty valueFrom still counts as
    // filled and shows the caption and the clear icon.
    val isFilled = valueFrom != null
    val padding = Dimens.size2x

    // Clip comes before background so the fill is rounded. Clickable comes after the border and
    // before padding, so the whole padded area is the touch target and the ripple stays inside the
    // rounded shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .heightIn(min = Dimens.size14x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .then(
                if (isActive) {
                    // Modifier.then adds the active border conditionally. The plain Modifier in
                    // the other branch adds nothing.
                    Modifier.border(
                        width = Dimens.size1dp,
                        color = MaterialTheme.colorScheme.borderActive,
                        shape = RoundedCornerShape(Dimens.size3x),
                    )
                } else {
                    Modifier
                },
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = Dimens.size3x,
                vertical = padding,
            ),
    ) {
        // The weight pushes the trailing icon to the end and gives the texts the remaining width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When filled, the placeholder moves up as a one-line caption above the value.
            if (isFilled) {
                Text(
                    text = placeholder,
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.textSecondary,
                    maxLines = 1,
                )
            }
            // The display text is secondary-colored while it is the placeholder, and
            // primary-colored once a value is set.
            Text(
                text = displayText,
                style = MaterialTheme.appTypography.body1,
                color = if (isFilled) {
                    MaterialTheme.colorScheme.textPrimary
                } else {
                    MaterialTheme.colorScheme.textSecondary
                },
                maxLines = 1,
            )
        }

        // The clear icon has its own clickable, so tapping it calls onClear, while taps elsewhere
        // on the row call onClick. Neither icon has a content description.
        if (isFilled) {
            Icon(
                imageVector = clearIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary,
                modifier = Modifier
                    .size(Dimens.size5x)
                    .clickable(onClick = onClear),
            )
        } else {
            // The unfilled trailing icon is purely decorative. Taps on it fall through to the
            // row's onClick.
            Icon(
                imageVector = trailingIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary,
                modifier = Modifier.size(Dimens.size5x),
            )
        }
    }
}

/**
 * Selectable row element (title + chevron-right).
 *
 * - no value:      placeholder text `textSecondary` + chevron `textSecondary`
 * - active:        `borderActive` 1dp border
 * - with value:    value text `textPrimary`; with a clear action the chevron becomes a close icon `iconSecondary`
 */
@Composable
internal fun FiltersSelectableRow(
    modifier: Modifier = Modifier,
    value: String? = null,
    placeholder: String,
    isActive: Boolean = false,
    onClick: () -> Unit,
    onClear: (() -> Unit)? = null,
    chevronIcon: ImageVector = ArrowsAndActions24.icChevronRight,
    clearIcon: ImageVector = ArrowsAndActions24.icClose,
) {
    // An empty string counts as no value, the same as null.
    val hasValue = !value.isNullOrEmpty()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size14x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .then(
                if (isActive) {
                    // Same conditional border pattern as the range picker: an active border when
                    // `isActive`, nothing added otherwise.
                    Modifier.border(
                        width = Dimens.size1dp,
                        color = MaterialTheme.colorScheme.borderActive,
                        shape = RoundedCornerShape(Dimens.size3x),
                    )
                } else {
                    Modifier
                },
            )
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x),
    ) {
        // Shows the value, or the placeholder when the value is null or empty. Long text is
        // ellipsized on one line.
        Text(
            text = value.orEmpty().ifEmpty { placeholder },
            style = MaterialTheme.appTypography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = if (hasValue) {
                MaterialTheme.colorScheme.textPrimary
            } else {
                MaterialTheme.colorScheme.textSecondary
            },
            modifier = Modifier.weight(1f),
        )

        // The close icon needs both a value and an onClear callback. A row with a value but no
        // callback keeps the chevron. The close icon uses `Dimens.iconSize` and `iconSecondary`,
        // while the chevron uses `size5x` and `textSecondary`.
        if (hasValue && onClear != null) {
            Icon(
                imageVector = clearIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconSecondary,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickable(onClick = onClear),
            )
        } else {
            // The chevron has no click handler of its own, so taps on it open the row through
            // onClick.
            Icon(
                imageVector = chevronIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary,
                modifier = Modifier.size(Dimens.size5x),
            )
        }
    }
}

/** Toggle row with a medium h3 title and a switch. */
@Composable
internal fun FiltersToggleRow(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The title takes the remaining width through weight, so the switch stays at the end. The
    // title has no maxLines, so long titles wrap.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = title,
            style = MaterialTheme.appTypography.h3.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.weight(1f),
        )
        // The switch state belongs to the caller. A toggle only calls onCheckedChange, and the
        // visible state changes once the caller passes the new `checked`.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = appRadioSwitchColors(),
        )
    }
}
