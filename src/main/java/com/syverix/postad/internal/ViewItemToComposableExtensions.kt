/*
 * Renders server-described form items as Jetpack Compose UI, one extension per item type, each
 * mapping the item's fields onto a shared component with the usual full-width layout and padding.
 * None of the renderers keeps state. User input is forwarded through callbacks, mostly as the
 * item's key plus the new value, and the caller is left to update the item and recompose. Private
 * converters translate contact options, price attributes and the text-area formatter between
 * domain and widget models. ItemActionRow is built from the ItemTextInput and ItemButton
 * renderers, so changes to those two also change the row.
 */
package com.syverix.postad.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemActionRow
import com.syverix.bdui.items.domain.items.ItemBulletList
import com.syverix.bdui.items.domain.items.ItemButton
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemHelpText
import com.syverix.bdui.items.domain.items.ItemHintBlock
import com.syverix.bdui.items.domain.items.ItemMediaGallery
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemSubtitle
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemTitle
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.DescriptionItem
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.components.listitems.ListItemCheckbox
import com.syverix.storybook.components.listitems.ListItemHeader
import com.syverix.storybook.components.listitems.ListItemPicker
import com.syverix.storybook.components.listitems.ListItemRadioButton
import com.syverix.storybook.components.listitems.ListItemToggle
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.components.textfields.DefaultPrefix
import com.syverix.storybook.components.textfields.DefaultSuffix
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.components.textfields.TextAreaValueFormatter
import com.syverix.storybook.organisms.PhotoGalleryWidget
import com.syverix.storybook.organisms.PriceAttributeKey
import com.syverix.storybook.organisms.PriceInputWidget
import com.syverix.storybook.organisms.PriceWidgetAttribute
import com.syverix.storybook.organisms.UploadVideoWidget
import com.syverix.storybook.organisms.UploadVideoWidgetState
import com.syverix.storybook.organisms.howcontact.ContactOption
import com.syverix.storybook.organisms.howcontact.HowContactWidget
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

@Composable
internal fun ItemTitle.ToComposable() {
    ListItemHeader(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = 6.dp,
                ),
        title = title,
    )
}

@Composable
internal fun ItemSubtitle.ToComposable() {
    val currentModifier =
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.size4x,
                vertical = 6.dp,
            )

    Text(
        modifier = currentModifier,
        text = subtitle,
        style = MaterialTheme.appTypography.body1,
        color = MaterialTheme.colorScheme.textPrimary,
    )
}

@Composable
internal fun ItemHelpText.ToComposable() {
    DescriptionItem(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = 6.dp,
                ),
        description = text,
    )
}

/**
 * Add, tap-photo and more-photos all report the same stepInfo. The photo arguments from the widget
 * are discarded, so the callback never learns which photo was tapped.
 */
@Composable
internal fun ItemMediaGallery.ToComposable(
    onClickAction: (StepInfo) -> Unit,
) {
    PhotoGalleryWidget(
        modifier = Modifier.height(106.dp),
        addPhotoTitle = addPhotoTitle,
        mainPhotoTitle = mainPhotoTitle,
        photoUrls = images,
        showAddPhotoTile = showAddPhotoTile,
        maxVisiblePhotos = maxVisiblePhotosCounter,
        onAddPhotoClickAction = { onClickAction(stepInfo) },
        onPhotoClickAction = { _, _ -> onClickAction(stepInfo) },
        onMorePhotoClickAction = { onClickAction(stepInfo) },
    )
}

/**
 * All four callbacks are optional. When onPreviewClick is null, the play lambda is still passed to
 * the widget but does nothing.
 */
@Composable
internal fun ItemVideoWidget.ToComposable(
    onUploadClick: (() -> Unit)? = null,
    onPreviewClick: ((String) -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
) {
    UploadVideoWidget(
        modifier =
            Modifier
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size3x,
                ),
        title = info.title,
        description = info.description,
        addVideoLabel = info.addVideoLabel,
        uploadingLabel = info.uploadingVideoLabel,
        state =
            when {
                isLoading -> UploadVideoWidgetState.LOADING
                value != null -> UploadVideoWidgetState.PREVIEW
                else -> UploadVideoWidgetState.EMPTY
            },
        previewUrl = payload?.previewUrl,
        caption = error,
        onAddClick = onUploadClick,
        onPlayClick = {
            onPreviewClick?.invoke(
                payload?.videoUrl.orEmpty(),
            )
        },
        onCloseClick = onRemoveClick,
        onEditClick = onRetryClick,
    )
}

/**
 * The caller's modifier comes first in the chain, then full width and padding. withoutPadding
 * drops the padding entirely so a parent such as ItemActionRow controls spacing. Each edit reports
 * the item's key together with the full new text.
 */
@Composable
internal fun ItemTextInput.ToComposable(
    modifier: Modifier = Modifier,
    withoutPadding: Boolean = false,
    onValueChangeAction: (String, String) -> Unit,
) {
    AppTextField(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(if (withoutPadding) PaddingValues() else PaddingValues(Dimens.size4x, 6.dp)),
        value = value.orEmpty(),
        placeholder = placeholder,
        minLines = formatter.minLines,
        maxLines = formatter.maxLines,
        isError = !error.isNullOrEmpty(),
        errorText = error,
        maxLength = formatter.maxLength,
        isFocusedByDefault = isFocusedByDefault,
        prefix = formatter.prefix?.let { { DefaultPrefix(it) } },
        suffix = formatter.suffix?.let { { DefaultSuffix(it) } },
        // Restricts input to digits when the formatter asks for it
        allowedChars = if (formatter.digitsOnly) "0123456789" else null,
        keyboardType =
            InputType
                .getType(formatter.keyboard)
                .toKeyboardType(),
        onValueChange = { onValueChangeAction(key, it) },
    )
}

/**
 * Unlike the text input, this field is always single-line and takes no external modifier. The
 * formatter's prefix goes into the leading-icon slot, and thousandSeparator turns on digit
 * grouping. A null placeholder becomes an empty string.
 */
@Composable
internal fun ItemNumberInput.ToComposable(
    onValueChangeAction: (String, String) -> Unit,
) {
    AppNumberTextField(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.size4x, 6.dp),
        value = value,
        placeholder = placeholder.orEmpty(),
        isError = !error.isNullOrEmpty(),
        errorText = error,
        keyboardType =
            InputType
                .getType(formatter.keyboard)
                .toKeyboardType(),
        leadingIcon = formatter.prefix?.let { { DefaultPrefix(it) } },
        isFocusedByDefault = isFocusedByDefault,
        useGrouping = formatter.thousandSeparator,
        singleLine = true,
        onValueChange = { onValueChangeAction(key, it) },
    )
}

/**
 * The widget receives only the attributes it recognises, trimmed further when the free-price flag
 * is on. Value, attribute and currency events are each forwarded to their own callback.
 */
@Composable
internal fun ItemPriceWithCurrency.ToComposable(
    onCurrencyChangeAction: (String?, dialog: DialogInfo) -> Unit,
    onAttributeChangeAction: (PriceAttributeKey, isChecked: Boolean) -> Unit,
    onValueChangeAction: (String, value: String) -> Unit,
) {
    // toWidgetAttribute returns null for keys PriceAttributeKey does not recognise, so mapNotNull
    // silently drops them.
    val widgetAttributes = attributes.mapNotNull(PriceAttribute::toWidgetAttribute)
    val freeAttribute = widgetAttributes.firstOrNull { attribute -> attribute.key.isFree() }
    // Only an explicit true counts; a null value or a missing free attribute leaves the free price
    // off. With a free attribute set to true plus one other attribute, only the free one is shown;
    // with it false, both are shown.
    val freePriceEnabled = freeAttribute?.value == true
    // A free price hides every attribute except the free one
    val visibleAttributes =
        if (freePriceEnabled) {
            widgetAttributes.filter { attribute -> attribute.key.isFree() }
        } else {
            widgetAttributes
        }

    PriceInputWidget(
        modifier = Modifier.padding(vertical = 6.dp),
        value = value,
        currencyCode = currencyId,
        currencyName = dialogInfo.payload.options.firstOrNull { it.id == currencyId }?.label,
        placeholder = placeholder,
        prefix = formatter.prefix,
        keyboardType =
            InputType
                .getType(formatter.keyboard)
                .toKeyboardType(),
        attributes = visibleAttributes,
        onValueChangeAction = { newValue -> onValueChangeAction(key, newValue) },
        onAttributeChangeAction = { attributeKey, isChecked ->
            onAttributeChangeAction(attributeKey, isChecked)
        },
        onCurrencyChangeAction = { newCurrencyId, currencyName ->
            onCurrencyChangeAction(newCurrencyId, dialogInfo)
        },
    )
}

/**
 * A click passes the whole item to the callback, not just its key. Selected values are shown by
 * their labels only.
 */
@Composable
internal fun ItemTextArea.ToComposable(
    onClickAction: (ItemTextArea) -> Unit,
) {
    TextArea(
        modifier =
            Modifier.fillMaxWidth()
                .padding(Dimens.size4x, 6.dp),
        label = placeholder,
        value = value,
        values = values.map { it.label },
        showNextAction = hasNextAction,
        isEnable = isEnable,
        error = error,
        onClick = { onClickAction(this) },
        formatter = dialog?.payload?.formatter?.toTextAreaFormatter(),
    )
}

/**
 * Options are converted to widget models for display. Changes are converted back and forwarded
 * with their new selection state.
 */
@Composable
internal fun ItemHowToContact.ToComposable(
    onOptionsRequest: ((option: ItemContactOption, options: List<Option>) -> Unit)? = null,
    onOptionChangeAction: (option: ItemContactOption, isSelected: Boolean) -> Unit,
) {
    HowContactWidget(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.size4x),
        title = label,
        options = contactOptions.map(ItemContactOption::toContactOption),
        onRequiresInputClick = { type ->
            contactOptions
                .firstOrNull { it.contactType == type }
                ?.let { option ->
                    onOptionsRequest?.invoke(option, option.options)
                }
        },
        onOptionChangeAction = { option, isSelected ->
            onOptionChangeAction(option.toItemContactOption(), isSelected)
        },
    )
}

/**
 * Copies the same eight fields that toItemContactOption copies back, so a round trip preserves
 * each of them.
 */
private fun ItemContactOption.toContactOption(): ContactOption =
    ContactOption(
        contactType = contactType,
        title = title,
        description = description,
        value = value,
        valueKey = valueKey,
        isRequiresInput = isRequiresInput,
        isSelected = isSelected,
        isEnabled = isEnabled,
    )

/**
 * Rebuilds a domain option from only these eight fields.
 */
private fun ContactOption.toItemContactOption(): ItemContactOption =
    ItemContactOption(
        contactType = contactType,
        title = title,
        description = description,
        value = value,
        valueKey = valueKey,
        isRequiresInput = isRequiresInput,
        isSelected = isSelected,
        isEnabled = isEnabled,
    )

/**
 * Converts one domain price attribute into its widget form, keeping name and value.
 */
internal fun PriceAttribute.toWidgetAttribute(): PriceWidgetAttribute? {
    val attributeKey = PriceAttributeKey.getKey(key)
    // Unknown keys yield null so callers using mapNotNull skip them instead of rendering an
    // unusable attribute.
    if (attributeKey.isUnknown()) return null

    return PriceWidgetAttribute(
        key = attributeKey,
        name = name,
        value = value,
    )
}

/**
 * Forwards the item's key and the new checked state on every change.
 */
@Composable
internal fun ItemCheckbox.ToComposable(
    onValueChangeAction: (String, value: Boolean) -> Unit,
) {
    ListItemCheckbox(
        title = name,
        checked = value,
        onCheckedChange = { onValueChangeAction(key, it) },
    )
}

/**
 * Same contract as the checkbox: key plus the new switch state.
 */
@Composable
internal fun ItemToggle.ToComposable(
    onValueChangeAction: (String, value: Boolean) -> Unit,
) {
    ListItemToggle(
        title = name,
        checked = value,
        onCheckedChange = { onValueChangeAction(key, it) },
    )
}

@Composable
internal fun ItemBulletList.ToComposable() {
    // An empty texts list still produces the padded column with nothing inside it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = 6.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each entry is drawn as its own Text with a literal bullet prefix, spaced 2dp apart
        // vertically.
        texts.forEach { item ->
            Text(
                modifier = Modifier.padding(vertical = 2.dp),
                text = "• $item",
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
            )
        }
    }
}

@Composable
internal fun ItemHintBlock.ToComposable() {
    // The modifier order matters: the first padding acts as an outer margin, the background is
    // drawn inside it with rounded corners, and the second padding insets the text within the
    // bubble.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.size4x)
                .background(
                    color = MaterialTheme.colorScheme.decorBubbleInfo,
                    shape = RoundedCornerShape(Dimens.size3x),
                ).padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.appTypography.body1.bold,
            color = MaterialTheme.colorScheme.textPrimary,
        )
        // bulletTexts may be null, in which case only the bold title is shown.
        bulletTexts?.let{ bulletTexts ->
            bulletTexts.iterator().forEach { item ->
                Text(
                    modifier = Modifier.padding(top = Dimens.size1x),
                    text = "• $item",
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
        }
    }
}

/**
 * Builds a horizontal row from the item's action list. A text input and a button are placed side
 * by side with a fixed gap between them.
 */
@Composable
internal fun ItemActionRow.ToComposable(
    onTextChanged: (String, String) -> Unit,
    onScanClick: () -> Unit,
) {
    // A null actions list is treated as empty, and only the first input and first button are used;
    // any further actions are ignored. Either one may be absent, and then it is simply not drawn.
    val textInput = actions.orEmpty().filterIsInstance<ItemTextInput>().firstOrNull()
    val actionButton = actions.orEmpty().filterIsInstance<ItemButton>().firstOrNull()

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = 6.dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the input take all width the button leaves, and withoutPadding avoids
        // doubling the row's own padding.
        textInput?.ToComposable(
            modifier = Modifier.weight(1f),
            withoutPadding = true,
            onValueChangeAction = onTextChanged,
        )
        // Button clicks go to onScanClick, and the button stays enabled because the default is
        // used.
        actionButton?.ToComposable(
            onClickAction = onScanClick,
        )
    }
}

/**
 * The button's label is taken from the item's value field.
 */
@Composable
internal fun ItemButton.ToComposable(
    enabled: Boolean = true,
    onClickAction: () -> Unit,
) {
    SecondaryButton(
        text = value,
        enabled = enabled,
        onClick = onClickAction,
    )
}

/**
 * The radio counts as selected when the item's value equals its own key. For example, a key of "b"
 * with a value of "b" is selected, while a value of "a" is not. Selecting reports the key as both
 * the field and the new value.
 */
@Composable
internal fun ItemRadio.ToComposable(
    onValueChangeAction: (String, newValue: String) -> Unit,
) {
    ListItemRadioButton(
        title = name,
        isSelected = value == key,
        onSelectedChange = { onValueChangeAction(key, key) },
    )
}

/**
 * A click reports the key in both positions, like the radio. The icon is loaded from iconUrl only
 * when hasIcon is true, and the chevron follows hasNextAction.
 */
@Composable
internal fun ItemPicker.ToComposable(
    onValueChangeAction: (String, newValue: String) -> Unit,
) {
    ListItemPicker(
        title = name,
        description = description,
        leadingIcon =
            if (hasIcon) {
                { AppAsyncImage(Modifier.size(Dimens.iconSize), iconUrl) }
            } else {
                null
            },
        showChevronIcon = hasNextAction,
        onClickAction = { onValueChangeAction(key, key) },
    )
}

/**
 * Carries over only the thousand separator, suffix and prefix; other formatter settings are not
 * passed to the text area.
 */
private fun InputFormatter.toTextAreaFormatter(): TextAreaValueFormatter =
    TextAreaValueFormatter(
        thousandSeparator = thousandSeparator,
        suffix = suffix,
        prefix = prefix,
    )
