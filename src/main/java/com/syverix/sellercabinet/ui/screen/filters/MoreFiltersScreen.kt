/*
 * Renders a filter form that holds no state of its own. The screen is a scaffold with a toolbar
 * that has back and clear actions, a scrolling body of filter cards, and an apply button pinned to
 * the bottom. Every shown value is read from MoreFiltersState and every label from
 * FilterMoreTexts. Every user action is forwarded to a caller-supplied lambda, so selecting,
 * clearing and applying all happen outside this code. Keyword edits are passed up on each
 * keystroke and appear again only after the caller updates the state. Prices arrive as strings and
 * are displayed through a private formatter that groups their digits by three.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.FilterMoreTexts
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.filter.FilterCard
import com.syverix.storybook.components.filter.FilterPickerField
import com.syverix.storybook.components.filter.FilterSelectableRow
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.appTypography

/**
 * Click and Clear callbacks come in pairs, one pair per field, wired to onClick and onDeleteClick
 * of the same row. None of these callbacks takes an argument. The modifier parameter is applied to
 * the Scaffold only.
 */
@Composable
fun MoreFiltersScreen(
    state: MoreFiltersState,
    texts: FilterMoreTexts,
    onKeywordChange: (String) -> Unit,
    onLocationClick: () -> Unit,
    onLocationClear: () -> Unit,
    onPhoneClick: () -> Unit,
    onPhoneClear: () -> Unit,
    onPriceFromClick: () -> Unit,
    onPriceFromClear: () -> Unit,
    onPriceToClick: () -> Unit,
    onPriceToClear: () -> Unit,
    onApplyClick: () -> Unit,
    onClearClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // In the toolbar's clear action, clip comes before clickable so the ripple is bounded by the
    // rounded shape. Padding comes after clickable so the padded area also responds to taps.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = texts.title,
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = onBackClick,
                actions = {
                    Text(
                        text = texts.buttonClear,
                        modifier = Modifier
                            .clip(RoundedCornerShape(Dimens.size3x))
                            .clickable(onClick = onClearClick)
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body1,
                    )
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .padding(Dimens.size4x),
            ) {
                // The enclosing Column applies imePadding, which keeps this button above the soft
                // keyboard while the keyword field is focused. Apply passes no data, so the caller
                // must apply what it already holds in state.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = texts.buttonApply,
                    containerColor = MaterialTheme.colorScheme.accentGraphite,
                    onClick = onApplyClick,
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(MaterialTheme.colorScheme.backgroundSecondary)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // The body Column pads by innerPadding before drawing its background, so the
                // secondary color stays between the bars. This spacer plus the spacedBy gap gives
                // size2x plus size2x above the first card, and the closing spacer gives the same
                // below the last card.
                Spacer(modifier = Modifier.height(Dimens.size2x))
                // A null keyword is shown as an empty field through orEmpty. Input is limited to
                // one line.
                FilterCard(
                    title = texts.keywordLabel,
                    content = {
                        AppTextField(
                            value = state.keyword.orEmpty(),
                            placeholder = texts.keywordPlaceholder,
                            maxLines = 1,
                            onValueChange = onKeywordChange,
                        )
                    },
                )
                // Labels of the selected locations are joined with commas, so "A" and "B" become
                // "A, B". An empty selection joins to an empty string, which takeIf turns into
                // null so the placeholder is shown.
                FilterCard(
                    title = texts.locationLabel,
                    content = {
                        val selectedLocationLabels = state.selectedLocations
                            .joinToString(separator = ", ") { it.label }
                        FilterSelectableRow(
                            value = selectedLocationLabels.takeIf { it.isNotEmpty() },
                            placeholder = texts.locationPlaceholder,
                            onClick = onLocationClick,
                            onDeleteClick = onLocationClear,
                        )
                    },
                )
                // selectedPhone holds a key, and the row shows the label of the first available
                // phone with that key. If no phone matches, the raw key is shown instead. A null
                // selection shows the placeholder.
                FilterCard(
                    title = texts.phoneLabel,
                    content = {
                        FilterSelectableRow(
                            value = state.selectedPhone?.let { selectedPhone ->
                                state.availablePhones
                                    .firstOrNull { it.key == selectedPhone }?.label
                                    ?: selectedPhone
                            },
                            placeholder = texts.phonePlaceholder,
                            onClick = onPhoneClick,
                            onDeleteClick = onPhoneClear,
                        )
                    },
                )
                // Both price fields use weight 1f, so they split the row width equally. Top
                // alignment keeps their tops level if their heights differ.
                FilterCard(
                    title = texts.priceLabel,
                    content = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // A null priceFrom shows the placeholder. Otherwise the value is
                            // grouped, so "1500000" displays as "1 500 000".
                            FilterPickerField(
                                modifier = Modifier.weight(1f),
                                placeholder = texts.priceFromPlaceholder,
                                value = state.priceFrom?.formatWithThousandSeparator(),
                                onClick = onPriceFromClick,
                                onDeleteClick = onPriceFromClear,
                            )
                            // Works the same way as the lower bound, using priceTo and its own
                            // callbacks.
                            FilterPickerField(
                                modifier = Modifier.weight(1f),
                                placeholder = texts.priceToPlaceholder,
                                value = state.priceTo?.formatWithThousandSeparator(),
                                onClick = onPriceToClick,
                                onDeleteClick = onPriceToClear,
                            )
                        }
                    },
                )
                Spacer(modifier = Modifier.height(Dimens.size2x))
            }
        },
    )
}

// Keeps only the digits and groups them in threes with spaces; returns the input unchanged if it has no digits.
private fun String.formatWithThousandSeparator(): String {
    // Every non-digit is dropped before grouping, so "15 000 rub" becomes "15000".
    val digits = filter { it.isDigit() }
    // Text with no digits at all is returned as it was given, rather than collapsing to an empty
    // result.
    if (digits.isEmpty()) return this

    // The digits are reversed so that any short group ends up at the left. For example, "1234567"
    // reverses to "7654321", chunks into 765, 432 and 1, joins as "765 432 1", and reverses back
    // to "1 234 567".
    return digits
        .reversed()
        .chunked(3)
        .joinToString(" ")
        .reversed()
}
