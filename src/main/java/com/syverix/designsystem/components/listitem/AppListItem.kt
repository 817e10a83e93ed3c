/*
 * Renders one full-width list row made of an optional leading element, a text column of caption,
 * title and subtitle, an optional trailing element and an optional right chevron. AppListItem
 * builds the Row and hands each slot to a private composable that switches over the variants of
 * AppListItemLeading or AppListItemTrailing. The enabled flag is passed to every slot and to both
 * color helpers. Those helpers return the disabled token before looking at the role, so a disabled
 * row greys its content and also loses its row click. Sizes come from the private constants near
 * the end of the file.
 */
package com.syverix.designsystem.components.listitem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.components.buttons.AppIconButton
import com.syverix.designsystem.components.buttons.IconButtonType
import com.syverix.designsystem.components.checkbox.AppCheckbox
import com.syverix.designsystem.components.radio.AppRadioButton
import com.syverix.designsystem.components.skeleton.SkeletonBlock
import com.syverix.designsystem.components.switch_.AppSwitch
import com.syverix.designsystem.components.switch_.AppSwitchSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.icons._24.arrowsandactions.IcExpandMore
import com.syverix.typography.appTypography

/**
 * Универсальный List Item. Слева — изображение/иконка, по центру — title/subtitle,
 * справа — статус-мета (текст), иконка, радио, чекбокс или свитч-тумблер.
 * Chevron справа включается флагом [showChevron].
 *
 * @param title главный текст строки.
 * @param modifier модификатор корневого контейнера.
 * @param subtitle дополнительный текст под заголовком.
 * @param caption опциональная подпись над заголовком.
 * @param leading ведущий элемент. [AppListItemLeading].
 * @param trailing замыкающий элемент. [AppListItemTrailing].
 * @param showChevron показать chevron-вправо.
 * @param enabled доступность строки. Влияет на цвета и блокирует [onClick].
 * @param alignment вертикальное выравнивание содержимого строки.
 * @param onClick колбэк по клику на всю строку. Если `null` — строка не интерактивна.
 */
@Suppress("LongParameterList")
@Composable
fun AppListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    caption: String? = null,
    leading: AppListItemLeading? = null,
    trailing: AppListItemTrailing? = null,
    showChevron: Boolean = false,
    enabled: Boolean = true,
    alignment: AppListItemAlignment = AppListItemAlignment.Center,
    onClick: (() -> Unit)? = null,
) {
    // Maps the public alignment option to a Compose vertical alignment for the whole row. With
    // Top, the leading and trailing slots line up with the caption or title instead of centering
    // against a two-line subtitle.
    val verticalAlignment = when (alignment) {
        AppListItemAlignment.Center -> Alignment.CenterVertically
        AppListItemAlignment.Top -> Alignment.Top
    }
    // The row is clickable only when a handler is given and enabled is true. Otherwise an empty
    // Modifier is chained, so a disabled row shows no ripple and never calls onClick.
    val clickableModifier = if (onClick != null && enabled) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }

    // The clickable modifier comes before padding, so the ripple and the touch area cover the
    // padded edges too. The minimum height is applied first, so a row with only a short title is
    // still ROW_MIN_HEIGHT tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = ROW_MIN_HEIGHT)
            .then(clickableModifier)
            .padding(horizontal = AppSpacing.Core.s4, vertical = AppSpacing.Core.s2),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s4),
        verticalAlignment = verticalAlignment,
    ) {
        if (leading != null) {
            LeadingSlot(leading = leading, enabled = enabled)
        }

        // weight(1f) gives the text column whatever width is left after the leading, trailing and
        // chevron slots are measured. That is what makes long titles ellipsize instead of pushing
        // the trailing slot out of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s0),
        ) {
            // The caption is optional and drawn above the title in the tertiary color, limited to
            // one line.
            if (caption != null) {
                Text(
                    text = caption,
                    style = MaterialTheme.appTypography.captionMd,
                    color = textColor(TextRole.Tertiary, enabled),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The title is always drawn and is cut to a single line with an ellipsis.
            Text(
                text = title,
                style = MaterialTheme.appTypography.body1,
                color = textColor(TextRole.Primary, enabled),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Unlike the title, the subtitle may wrap to a second line before it is ellipsized.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.appTypography.body2,
                    color = textColor(TextRole.Secondary, enabled),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        if (trailing != null) {
            TrailingSlot(trailing = trailing, enabled = enabled)
        }

        // The chevron is separate from trailing, so a row can show both, with the chevron placed
        // after the trailing element.
        if (showChevron) {
            ChevronSlot(enabled = enabled)
        }
    }
}

@Composable
private fun LeadingSlot(
    leading: AppListItemLeading,
    enabled: Boolean,
) {
    // The leading Radio, Checkbox and Switch get null callbacks, so they only display state and
    // any toggling must go through the row's onClick. The leading IconButton keeps its own
    // onClick, and the plain Icon is decorative with no content description.
    when (leading) {
        is AppListItemLeading.Icon -> Icon(
            imageVector = leading.image,
            contentDescription = null,
            modifier = Modifier.size(LEADING_ICON_SIZE),
            tint = iconColor(IconRole.Primary, enabled),
        )
        is AppListItemLeading.Image -> ListItemImage(
            url = leading.url,
            contentDescription = leading.contentDescription,
            enabled = enabled,
        )
        is AppListItemLeading.Avatar -> AppAvatar(
            imageUrl = leading.photoUrl,
            type = when {
                // A photo avatar is chosen when photoUrl is non-null. With a null photoUrl the
                // avatar falls back to the letter type and shows leading.text.
                leading.photoUrl != null -> AppAvatarType.Photo
                else -> AppAvatarType.Letter
            },
            size = AppAvatarSize.M,
            letters = leading.text,
            contentDescription = leading.contentDescription,
        )
        is AppListItemLeading.IconButton -> AppIconButton(
            icon = leading.image,
            onClick = leading.onClick,
            enabled = enabled,
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            contentDescription = leading.contentDescription,
        )
        is AppListItemLeading.Radio -> AppRadioButton(
            selected = leading.selected,
            onClick = null,
            enabled = enabled,
        )
        is AppListItemLeading.Checkbox -> AppCheckbox(
            checked = leading.checked,
            onCheckedChange = null,
            enabled = enabled,
        )
        is AppListItemLeading.Switch -> AppSwitch(
            checked = leading.checked,
            onCheckedChange = null,
            size = AppSwitchSize.Md,
            enabled = enabled,
        )
    }
}

@Composable
private fun TrailingSlot(
    trailing: AppListItemTrailing,
    enabled: Boolean,
) {
    // Trailing controls, unlike leading ones, receive their own callbacks through takeIf { enabled
    // }. A disabled row therefore passes null, so a tap cannot change the checked or selected
    // state even if the control ignored enabled. Badge calls the caller's composable directly, and
    // the enabled flag is not applied to it.
    when (trailing) {
        is AppListItemTrailing.Icon -> Icon(
            imageVector = trailing.image,
            contentDescription = null,
            modifier = Modifier.size(TRAILING_ICON_SIZE),
            tint = iconColor(IconRole.Secondary, enabled),
        )
        is AppListItemTrailing.Text -> Text(
            text = trailing.value,
            style = MaterialTheme.appTypography.body1,
            color = textColor(TextRole.Secondary, enabled),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        is AppListItemTrailing.IconButton -> AppIconButton(
            icon = trailing.image,
            onClick = trailing.onClick,
            enabled = enabled,
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            contentDescription = trailing.contentDescription,
        )
        is AppListItemTrailing.Radio -> AppRadioButton(
            selected = trailing.selected,
            onClick = trailing.onClick.takeIf { enabled },
            enabled = enabled,
        )
        is AppListItemTrailing.Checkbox -> AppCheckbox(
            checked = trailing.checked,
            onCheckedChange = trailing.onCheckedChange.takeIf { enabled },
            enabled = enabled,
        )
        is AppListItemTrailing.Switch -> AppSwitch(
            checked = trailing.checked,
            onCheckedChange = trailing.onCheckedChange.takeIf { enabled },
            size = AppSwitchSize.Md,
            enabled = enabled,
        )
        is AppListItemTrailing.Accordion -> AccordionChevron(
            expanded = trailing.expanded,
            enabled = enabled,
        )
        is AppListItemTrailing.Badge -> trailing.content()
    }
}

@Composable
private fun AccordionChevron(
    expanded: Boolean,
    enabled: Boolean,
) {
    // Animates between 0 and 180 degrees whenever expanded changes, so the expand-more icon turns
    // to point the other way when open. The label only names the animation for tooling.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "accordion-rotation",
    )
    // The tint goes through textColor with the Secondary role. That resolves to the same token
    // iconColor would return for Secondary.
    Icon(
        imageVector = ArrowsAndActions24.IcExpandMore,
        contentDescription = null,
        modifier = Modifier
            .size(TRAILING_ICON_SIZE)
            .rotate(rotation.value),
        tint = textColor(TextRole.Secondary, enabled),
    )
}

@Composable
private fun ChevronSlot(enabled: Boolean) {
    // This is a decorative right chevron in the tertiary color, with no click handling of its own.
    Icon(
        imageVector = ArrowsAndActions24.IcChevronRight,
        contentDescription = null,
        modifier = Modifier.size(TRAILING_ICON_SIZE),
        tint = textColor(TextRole.Tertiary, enabled),
    )
}

@Composable
private fun textColor(
    role: TextRole,
    enabled: Boolean,
): Color {
    // The disabled state overrides the role. For example, textColor(TextRole.Primary, false)
    // returns the disabled token, never the primary one.
    if (!enabled) return DsTheme.colors.textAndIcon.disabled
    // Each text role maps to one textAndIcon token. Because the when is exhaustive, adding a
    // TextRole value forces a new branch here.
    return when (role) {
        TextRole.Primary -> DsTheme.colors.textAndIcon.primary
        TextRole.Secondary -> DsTheme.colors.textAndIcon.secondary
        TextRole.Tertiary -> DsTheme.colors.textAndIcon.tertiary
    }
}

@Composable
private fun iconColor(
    role: IconRole,
    enabled: Boolean,
): Color {
    // Applies the same disabled-first rule as textColor, but for only two icon roles.
    if (!enabled) return DsTheme.colors.textAndIcon.disabled
    return when (role) {
        IconRole.Primary -> DsTheme.colors.textAndIcon.primary
        IconRole.Secondary -> DsTheme.colors.textAndIcon.secondary
    }
}

/**
 * The row's minimum height reuses the large control-height token, so rows match the height of
 * large controls.
 */
private val ROW_MIN_HEIGHT = AppSpacing.ControlHeight.lg
/**
 * Leading and trailing icons share one size token. The accordion and chevron icons are drawn at
 * the same size.
 */
private val LEADING_ICON_SIZE = AppSpacing.Size.sm
private val TRAILING_ICON_SIZE = AppSpacing.Size.sm
/**
 * The leading image box uses a larger size token than the icons. The same value sets both the box
 * and the skeleton inside it.
 */
private val LEADING_IMAGE_SIZE = AppSpacing.Size.xxl

/**
 * Заглушка ведущего изображения: фон в токенах [DsTheme.colors].
 */
@Composable
private fun ListItemImage(
    url: String?,
    contentDescription: String?,
    enabled: Boolean,
) {
    // A disabled row swaps the surface fill for the disabled background token, matching the greyed
    // text.
    val background = when {
        !enabled -> DsTheme.colors.background.disabled
        else -> DsTheme.colors.surface.secondary
    }
    // clip runs before background, so the fill takes the rounded control shape. Semantics are
    // attached only when a content description exists; otherwise the box adds nothing for
    // accessibility.
    Box(
        modifier = Modifier
            .size(LEADING_IMAGE_SIZE)
            .clip(AppRadius.controlMdShape)
            .background(background)
            .then(
                if (contentDescription != null) {
                    Modifier.semantics { this.contentDescription = contentDescription }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Изображение по URL не загружается; без URL показываем скелетон.
        if (url == null) {
            // The skeleton has the box's own width and height, so it covers the whole clipped
            // area. With a non-null url the box shows only its background.
            SkeletonBlock(width = LEADING_IMAGE_SIZE, height = LEADING_IMAGE_SIZE)
        }
    }
}
