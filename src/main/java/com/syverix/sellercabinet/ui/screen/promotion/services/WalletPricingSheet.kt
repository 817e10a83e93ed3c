/*
 * Shows a modal bottom sheet where the seller picks a paid promotion period and pays from a
 * wallet. All text and numbers come from a WalletPricingState, and every user action goes out
 * through a callback. WalletPricingSheet picks one of three bodies: a spinner, an error view or
 * the period selection. The choice depends on state.effectiveMode and on whether any periods
 * exist. The selection body reports its measured height into a remembered pixel value, and the
 * error body reuses that value, so the sheet keeps its size when an error replaces the selection.
 * Tapping a period only calls onPeriodSelected; the highlight moves only when a new state arrives
 * with selectedPeriod changed.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.palette.AccentColors
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource

// ============================================================================
// Composable
// ============================================================================

@Composable
fun WalletPricingSheet(
    state: WalletPricingState,
    onPeriodSelected: (PricingPeriod) -> Unit,
    onPayClick: () -> Unit,
    onTopUpClick: () -> Unit,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Высота Selection-контента. В error-state ErrorContent растягивается на неё.
    // Значение обновляется в [SelectionContent] через Modifier.onSizeChanged.
    var selectionHeightPx by remember { mutableIntStateOf(0) }

    // Branch order decides what shows. Loading with no periods shows the spinner. Error wins even
    // when periods already exist. Everything else goes to the selection, including Loading while
    // periods exist, where isLoading only disables buttons.
    AppModalBottomSheet(onDismissRequest = onDismiss) {
        val effectiveMode = state.effectiveMode
        when {
            // Loading показываем ТОЛЬКО если данных нет вообще. Если periods уже
            // посчитаны, показываем Selection.
            effectiveMode == WalletPricingMode.Loading && state.periods.isEmpty() -> LoadingContent()
            // selectionHeightPx is still 0 if no selection body has been measured in this
            // composition, for example when the first load fails. ErrorContent then falls back to
            // wrap-content layout.
            effectiveMode == WalletPricingMode.Error -> ErrorContent(
                state = state,
                isLoading = state.isLoading,
                selectionContentHeightPx = selectionHeightPx,
                onRetryClick = onRetryClick,
                onCancelClick = onCancelClick,
            )
            else -> SelectionContent(
                state = state,
                isLoading = state.isLoading,
                onPeriodSelected = onPeriodSelected,
                onPayClick = onPayClick,
                onTopUpClick = onTopUpClick,
                onSelectionHeightChanged = { selectionHeightPx = it },
            )
        }
    }
}

/**
 * Draws the failure view with retry and cancel buttons. When a selection height is known, the view
 * takes exactly that height, so the sheet does not jump between states.
 */
@Composable
private fun ErrorContent(
    state: WalletPricingState,
    isLoading: Boolean,
    selectionContentHeightPx: Int,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Converts the stored pixel height to dp with the current density. For example, 1200 px at
    // density 3.0 becomes 400.dp. Height is applied before padding, which matches how
    // SelectionContent measures itself.
    val heightModifier = if (selectionContentHeightPx > 0) {
        Modifier.height(with(density) { selectionContentHeightPx.toDp() })
    } else {
        Modifier.wrapContentHeight()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(heightModifier)
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a fixed height, this spacer and the matching one below both use weight 1f and split
        // the leftover space equally. That centres the icon and texts above the buttons. Without a
        // known height, fixed 12x gaps are used instead.
        if (selectionContentHeightPx > 0) {
            Spacer(Modifier.weight(1f))
        } else {
            Spacer(Modifier.height(Dimens.size12x))
        }
        Image(
            painter = painterResource(Res.drawable.ic_credit_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Spacer(Modifier.height(Dimens.size4x))
        Text(
            text = state.errorTitle,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold,
        )
        Spacer(Modifier.height(Dimens.size1x))
        Text(
            text = state.errorMessage,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1,
        )
        if (selectionContentHeightPx > 0) {
            Spacer(Modifier.weight(1f))
        } else {
            Spacer(Modifier.height(Dimens.size12x))
        }
        // Пока isLoading — на кнопке повтора спиннер, обе кнопки недоступны.
        PrimaryButton(
            text = state.buttonRetryText,
            onClick = onRetryClick,
            isLoading = isLoading,
            buttonSize = Dimens.size12x,
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(Dimens.size2x))
        // Cancel is disabled during loading like retry, but it shows no spinner of its own.
        SecondaryButton(
            text = state.buttonCancelText,
            onClick = onCancelClick,
            height = Dimens.size12x,
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shown only when effectiveMode is Loading and there are no periods to display yet.
 */
@Composable
private fun LoadingContent() {
    // Центрированный спиннер на время загрузки.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .padding(vertical = Dimens.size12x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(Dimens.size12x), color = MaterialTheme.colorScheme.primary)
    }
}

@Composable
private fun SelectionContent(
    state: WalletPricingState,
    isLoading: Boolean,
    onPeriodSelected: (PricingPeriod) -> Unit,
    onPayClick: () -> Unit,
    onTopUpClick: () -> Unit,
    onSelectionHeightChanged: (Int) -> Unit,
) {
    // onSizeChanged sits before the padding modifiers, so the reported height includes the
    // horizontal and bottom padding. The callback runs on every size change, such as when the
    // summary colours or the button swap, so the stored height follows the latest layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { onSelectionHeightChanged(it.height) }
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold,
        )
        Spacer(Modifier.height(Dimens.size1x))
        Text(
            text = state.subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
        )
        Spacer(Modifier.height(Dimens.size3x))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A row is marked selected when state.selectedPeriod equals the period by
            // PricingPeriod's equality. A null selectedPeriod leaves every radio button off. An
            // empty list draws no rows but still shows the summary and button.
            state.periods.forEach { period ->
                val selected = state.selectedPeriod == period
                PeriodOptionRow(
                    period = period,
                    isSelected = selected,
                    discountLabelTemplate = state.discountLabelTemplate,
                    onClick = { onPeriodSelected(period) },
                )
            }
        }

        Spacer(Modifier.height(Dimens.size3x))

        // isInsufficientFunds switches this background to the warning colour. It also turns the
        // balance and total rows negative and swaps the pay button for top-up below.
        val summaryBackground = if (state.isInsufficientFunds) {
            AccentColors.warningBubbleBackground
        } else {
            AccentColors.decorBubbleAdmin
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.size3x))
                .background(summaryBackground)
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start,
        ) {
            // selectedAdCount is shown with toString, with no formatting.
            SummaryRow(label = state.rowAdsCountLabel, value = state.selectedAdCount.toString())
            // With no period selected, the duration row still shows its label, next to an empty
            // value.
            SummaryRow(
                label = state.rowDurationLabel,
                value = state.selectedPeriod?.label ?: "",
            )
            // Only the balance and total rows take isInsufficientFunds; the count and duration
            // rows always use the default colour.
            SummaryRow(
                label = state.rowBalanceLabel,
                value = state.walletBalanceFormatted,
                isNegative = state.isInsufficientFunds,
            )
            TotalRow(
                label = state.rowTotalLabel,
                value = state.totalPaymentFormatted,
                isNegative = state.isInsufficientFunds,
            )
        }

        Spacer(Modifier.height(Dimens.size6x))

        // The top-up button is disabled while loading but shows no spinner, and it needs no
        // selected period. The pay button below shows the spinner and also stays disabled until a
        // period is chosen.
        if (state.isInsufficientFunds) {
            PrimaryButton(
                text = state.buttonTopupText,
                onClick = onTopUpClick,
                buttonSize = Dimens.size12x,
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            PrimaryButton(
                text = state.buttonPayText,
                onClick = onPayClick,
                isLoading = isLoading,
                buttonSize = Dimens.size12x,
                enabled = state.selectedPeriod != null && !isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Draws one selectable period. The whole row and the radio button both call the same onClick, so
 * tapping either one selects the period.
 */
@Composable
private fun PeriodOptionRow(
    period: PricingPeriod,
    isSelected: Boolean,
    discountLabelTemplate: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size2x, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The value passed to onSelectedChange is ignored. Selection is only ever set, never
        // cleared, from here.
        AppRadioButton(selected = isSelected, onSelectedChange = { onClick() })
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = period.label,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
            // Скидочная подпись: зачёркнутая исходная цена и процент скидки.
            val originalPrice = period.originalTotalFormatted
            // The discount line appears only when at least one of originalTotalFormatted or
            // discountPercent is non-null. Either part can appear without the other.
            if (originalPrice != null || period.discountPercent != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (originalPrice != null) {
                        Text(
                            text = originalPrice,
                            color = MaterialTheme.colorScheme.textSecondary,
                            textDecoration = TextDecoration.LineThrough,
                            style = MaterialTheme.appTypography.body2,
                        )
                    }
                    if (period.discountPercent != null) {
                        // Fills the {percent} placeholder with the discount. For example, a
                        // template of "-{percent}%" with discountPercent 15 gives "-15%". A
                        // template without the placeholder is shown unchanged.
                        Text(
                            text = discountLabelTemplate.replace("{percent}", period.discountPercent.toString()),
                            color = MaterialTheme.colorScheme.textSecondary,
                            style = MaterialTheme.appTypography.body2,
                        )
                    }
                }
            }
        }
        // The price sits at the right edge because the middle column takes all the remaining width
        // through weight(1f).
        Text(
            text = period.totalFormatted,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.bold,
        )
    }
}

/**
 * Draws a fixed-height line with the label at the start and the value at the end. When isNegative
 * is set, both texts use the negative colour; otherwise they use textBlackApplied.
 */
@Composable
private fun SummaryRow(
    label: String,
    value: String,
    isNegative: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size6x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val rowColor = if (isNegative) MaterialTheme.colorScheme.textNegative else textBlackApplied
        Text(
            text = label,
            color = rowColor,
            style = MaterialTheme.appTypography.body2,
        )
        Text(
            text = value,
            color = rowColor,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

/**
 * Same layout and colour rule as SummaryRow, but both texts use the bold h4 style to mark the
 * total to pay.
 */
@Composable
private fun TotalRow(
    label: String,
    value: String,
    isNegative: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size6x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val rowColor = if (isNegative) MaterialTheme.colorScheme.textNegative else textBlackApplied
        Text(
            text = label,
            color = rowColor,
            style = MaterialTheme.appTypography.h4.bold,
        )
        Text(
            text = value,
            color = rowColor,
            style = MaterialTheme.appTypography.h4.bold,
        )
    }
}
