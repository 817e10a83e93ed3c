/*
 * Shows a modal bottom sheet for an exceeded package limit. It switches between a list of options
 * and an error screen based on state.isError. OptionsContent drops UNKNOWN options and builds one
 * LimitExceededOptionCard per remaining option. Each card gets its icon and gradient from
 * iconAndGradient and its right-hand part from TrailingContent. ErrorContent shows a fixed image,
 * texts and two buttons wired to onRetry and onDismiss. Loading comes from the state:
 * state.isLoading disables every card, and the card whose type equals state.loadingOptionType
 * shows a spinner instead of its right-hand part.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.icons._24.arrowsandactions.icDoneAll
import com.syverix.icons._24.card.icCubeFocusFill
import com.syverix.icons._24.card.icWalletFill
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWhiteApplied
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens

import kotlin.Pair
import kotlin.collections.listOf

import org.jetbrains.compose.resources.painterResource

// ── Градиенты фона иконок опций: фиксированы, не зависят от темы ──

private val GradientPackage = Brush.linearGradient(
    colors = listOf(Color(0xFFCC72E7), Color(0xFFB409BD)),
)
private val GradientWallet = Brush.linearGradient(
    colors = listOf(Color(0xFFFFAB00), Color(0xFFFF7B00)),
)
/**
 * iconAndGradient also reuses this gradient for UNKNOWN, so it is not specific to SELECT_LIMITED.
 */
private val GradientSelect = Brush.linearGradient(
    colors = listOf(Color(0xFF00DDFF), Color(0xFF004DFF)),
)

// Маппинг иконки/градиента на тип опции
private fun iconAndGradient(type: LimitOptionType): Pair<ImageVector, Brush> = when (type) {
    // This when is an expression with no else branch, so any new LimitOptionType value must be
    // mapped here before the code compiles.
    LimitOptionType.USE_PACKAGE_ONLY -> Card24.icCubeFocusFill to GradientPackage
    LimitOptionType.PAY_FOR_EXTRA    -> Card24.icWalletFill     to GradientWallet
    LimitOptionType.SELECT_LIMITED   -> ArrowsAndActions24.icDoneAll       to GradientSelect
    // This branch is reached only if a card is built for UNKNOWN, and OptionsContent filters those
    // out before building cards.
    LimitOptionType.UNKNOWN          -> ArrowsAndActions24.icDoneAll       to GradientSelect
}

/**
 * Bottom-sheet: лимит пакета исчерпан.
 *
 * Два режима:
 * - options: список опций с иконками и значками
 * - error:   экран ошибки с кнопками повтора и отмены
 *
 * @param state      текущее состояние sheet'а
 * @param onOptionSelected вызывается при выборе опции
 * @param onRetry    кнопка повтора в error-режиме
 * @param onDismiss  кнопка отмены / закрытие шита
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackageLimitExceededSheet(
    state: PackageLimitExceededState,
    onOptionSelected: (LimitOptionType) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The default sheetState skips the partially expanded stop, so the sheet opens fully. Closing
    // the sheet and the cancel button in error mode both call the same onDismiss.
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // When isError is true, none of title, subtitle, options or the loading fields is
        // rendered. errorTexts may still be null here, and ErrorContent handles that.
        if (state.isError) {
            ErrorContent(
                texts = state.errorTexts,
                onRetry = onRetry,
                onDismiss = onDismiss,
            )
        } else {
            // Only this branch passes onOptionSelected, so an option click can never fire while
            // the error screen is shown.
            OptionsContent(
                state = state,
                onOptionSelected = onOptionSelected,
            )
        }
    }
}

// ── Режим «Опции» ──────────────────────────────────────────────────────────

@Composable
private fun OptionsContent(
    state: PackageLimitExceededState,
    onOptionSelected: (LimitOptionType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = state.subtitle,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(24.dp))

        // spacedBy puts 8dp only between cards, not before the first or after the last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Опции неизвестного типа не показываем
            val visibleOptions = state.options.filter { it.type != LimitOptionType.UNKNOWN }

            // Each card receives both the global isLoading flag and whether it is the one loading.
            // For example, with isLoading true and loadingOptionType = PAY_FOR_EXTRA, the wallet
            // card shows the spinner at full opacity and the other cards dim to 0.4. All of them,
            // the loading one included, stop taking clicks. If loadingOptionType matches no
            // visible option, no card shows a spinner.
            visibleOptions.forEach { option ->
                val isLoadingThis = state.loadingOptionType == option.type

                LimitExceededOptionCard(
                    option = option,
                    isLoading = state.isLoading,
                    isLoadingThis = isLoadingThis,
                    onClick = remember(option, onOptionSelected) { { onOptionSelected(option.type) } },
                )
            }
        }
    }
}

// ── Режим «Ошибка» ─────────────────────────────────────────────────────────

@Composable
private fun ErrorContent(
    texts: LimitExceededErrorTexts?,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(12.dp))

        // A null contentDescription treats the image as decorative for accessibility.
        Image(
            painter = painterResource(Res.drawable.ic_credit_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )

        Spacer(Modifier.height(16.dp))

        // If texts is null, every label, including both button captions, renders as an empty
        // string. The buttons still show and still invoke their callbacks.
        Text(
            text = texts?.title ?: "",
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = texts?.message ?: "",
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(24.dp))

        PrimaryButton(
            text = texts?.buttonRetry ?: "",
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(8.dp))

        SecondaryButton(
            text = texts?.buttonCancel ?: "",
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// ── Бейдж для опции USE_PACKAGE_ONLY ───────────────────────────────────────

@Composable
private fun FreeBadge(text: String, alpha: Float = 1f) {
    val colors = MaterialTheme.colorScheme
    // A 999dp radius is larger than half the badge height, so the corners fully round into a pill
    // shape.
    val shape = RoundedCornerShape(999.dp)
    Box(
        modifier = Modifier
            .clip(shape)
            .background(colors.textPositive.copy(alpha = alpha))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        Text(
            text = text,
            style = MaterialTheme.appTypography.body2.medium,
            color = textWhiteApplied.copy(alpha = alpha),
        )
    }
}

// ── Карточка одной опции ───────────────────────────────────────────────────

@Composable
private fun LimitExceededOptionCard(
    option: LimitOption,
    isLoading: Boolean,
    isLoadingThis: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.dp)
    val (icon, gradient) = iconAndGradient(option.type)
    // The value is 0.4 only for cards that are not loading while some option loads. The loading
    // card, and every card when nothing loads, stays at 1.
    val disabledAlpha = if (isLoading && !isLoadingThis) 0.4f else 1f

    // clip comes before background and clickable, so the fill and the press indication stay inside
    // the 16dp rounded shape. The padding comes after clickable, so the padded area is clickable
    // too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.backgroundSecondary)
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Иконка в градиентном круге
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .graphicsLayer { alpha = disabledAlpha }
                .background(gradient),
            contentAlignment = Alignment.Center,
        ) {
            // The tint is fixed, yet the icon still dims with the circle: the graphicsLayer alpha
            // above applies to the background and to this child.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = textWhiteApplied,
            )
        }

        Spacer(Modifier.width(12.dp))

        // Текст заголовка и подзаголовка
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and subtitle take disabledAlpha through their color, so they fade together
            // with the icon circle and the trailing part.
            Text(
                text = option.title,
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary.copy(alpha = disabledAlpha),
            )
            Text(
                text = option.subtitle,
                style = MaterialTheme.appTypography.caption.medium,
                color = MaterialTheme.colorScheme.textSecondary.copy(alpha = disabledAlpha),
            )
        }

        // Both children are centered in one Box, so the slot is as large as the larger of the
        // invisible trailing copy and the 24dp spinner. For a chevron sized as Dimens.iconSize
        // plus 8dp padding on each side, that wider chevron box sets the slot, and the spinner
        // sits centered inside it.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Невидимая копия держит размер, чтобы индикатор не менял ширину карточки
            Box(modifier = Modifier.alpha(0f)) {
                TrailingContent(option)
            }

            // Правая часть - индикатор загрузки или контент
            if (isLoadingThis) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.textPrimary,
                    strokeWidth = 2.dp,
                )
            } else {
                // disabledAlpha is passed so the visible trailing part dims with the rest of the
                // card, while the invisible copy above uses the default alpha of 1.
                TrailingContent(option, disabledAlpha)
            }
        }
    }
}

@Composable
private fun TrailingContent(option: LimitOption, alpha: Float = 1f) {
    // The types handled here match iconAndGradient: the two paid or free package options show
    // badgeText, and the rest show a chevron.
    when (option.type) {
        LimitOptionType.USE_PACKAGE_ONLY -> {
            // If badgeText is null, USE_PACKAGE_ONLY shows no trailing content. When this card is
            // loading, only the spinner then sizes the slot.
            option.badgeText?.let { FreeBadge(it, alpha = alpha) }
        }
        LimitOptionType.PAY_FOR_EXTRA -> {
            // For PAY_FOR_EXTRA, badgeText is shown as plain bold text, not a badge. A null value
            // likewise leaves the slot empty.
            option.badgeText?.let {
                Text(
                    text = it,
                    style = MaterialTheme.appTypography.body2.bold,
                    color = MaterialTheme.colorScheme.textPrimary.copy(alpha = alpha),
                )
            }
        }
        // SELECT_LIMITED and UNKNOWN ignore badgeText and always show the chevron.
        LimitOptionType.SELECT_LIMITED,
        LimitOptionType.UNKNOWN -> {
            // The 8dp padding is added around Dimens.iconSize, so the chevron takes 16dp more in
            // each direction than the icon itself.
            Icon(
                imageVector = ArrowsAndActions24.icChevronRight,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.iconTertiary.copy(alpha = alpha),
            )
        }
    }
}
