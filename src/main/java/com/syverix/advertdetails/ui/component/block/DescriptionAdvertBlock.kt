/*
 * Renders an advert's description card: a heading, an optional row of language tabs, a spinner
 * while a translation loads, and the description text, which collapses to a line limit with a show
 * more or show less toggle. All values come from DescriptionAdvertBlockState. Tab clicks and
 * toggle clicks only go out through onLanguageChange and onToggleExpanded, so the caller must
 * update the state before anything on screen changes. The shown text comes from getCurrentText.
 * The toggle appears only after a separate measurement finds that the text needs more lines than
 * the collapsed limit.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advert_description_language_original
import com.syverix.advertdetails.ui.resources.description
import com.syverix.advertdetails.ui.resources.show_less
import com.syverix.advertdetails.ui.resources.show_more
import com.syverix.palette.brandColor
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.greyscale500
import com.syverix.palette.transparent
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless entry point: it reads the state and forwards events, and keeps no state of its own
 * apart from what DescriptionText remembers.
 */
@Composable
fun DescriptionAdvertBlock(
    state: DescriptionAdvertBlockState,
    onLanguageChange: (LanguageOptionState) -> Unit,
    onToggleExpanded: () -> Unit
) {
    // A plain Int turned into dp where used, shared by both spacers and the spinner padding.
    val spacing = 8

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(Dimens.size4x)
            )
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.description),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )

        Spacer(Modifier.height(spacing.dp))

        // With no translations the whole tab row is skipped, including the synthetic original tab,
        // but the spacer below is still drawn.
        if (state.translations.isNotEmpty()) {
            LanguageTabs(
                currentLanguage = state.currentLanguage,
                list = state.translations,
                onLanguageChange = { onLanguageChange(it) }
            )
        }

        Spacer(Modifier.height(spacing.dp))

        // The spinner is added above the text and does not replace it, so the description stays
        // visible while a translation loads.
        if (state.isLoadingTranslation) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = greyscale500
                )
            }
        }

        DescriptionText(
            text = state.getCurrentText(),
            expanded = state.isExpanded,
            onToggleExpanded = onToggleExpanded,
            maxLines = state.collapsedLimit
        )
    }
}

@Composable
private fun DescriptionText(
    text: String,
    expanded: Boolean,
    maxLines: Int,
    onToggleExpanded: () -> Unit
) {
    val textStyle = MaterialTheme.appTypography.body1
    val measurer = rememberTextMeasurer()
    // Starts at 0, so the toggle is hidden on the first frames until the measurement effect has
    // run.
    var realLineCount by remember { mutableIntStateOf(0) }

    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Measure the full text to learn how many lines it *really* needs.
        val maxWidthPx = LocalDensity.current.run { maxWidth.toPx().toInt() }
        // Keyed on text, style and width, so switching language or changing the available width
        // measures again and updates realLineCount.
        LaunchedEffect(text, textStyle, maxWidthPx) {
            // Measured with only a width limit and no maxLines, so lineCount is the full line
            // count; for example 12 lines against a collapsed limit of 5 means the toggle is
            // shown.
            val result = measurer.measure(
                text = AnnotatedString(text),
                style = textStyle,
                constraints = Constraints(maxWidth = maxWidthPx)
            )
            realLineCount = result.lineCount
        }

        Column(Modifier.fillMaxWidth()) {
            // When collapsed the text is cut at maxLines with an ellipsis; when expanded
            // Int.MAX_VALUE lifts the limit.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                color = MaterialTheme.colorScheme.textPrimary,
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expanded) Int.MAX_VALUE else maxLines
            )

            // Strictly greater: text that fits in exactly maxLines lines gets no toggle. The check
            // ignores expanded, so the show less link stays visible after expanding.
            if (realLineCount > maxLines) {
                Spacer(Modifier.height(4.dp))
                Text(
                    modifier = Modifier
                        .noRippleClickable(onClick = onToggleExpanded)
                        .padding(vertical = Dimens.size2x),
                    text = if (expanded) stringResource(Res.string.show_less)
                    else stringResource(Res.string.show_more),
                    color = MaterialTheme.colorScheme.textPrimaryLink,
                    style = textStyle
                )
            }
        }
    }
}

@Composable
private fun LanguageTabs(
    currentLanguage: String?,
    list: List<LanguageOptionState>,
    onLanguageChange: (LanguageOptionState) -> Unit
) {
    // A synthetic tab that is not part of translations; its code "original" is the same value
    // getCurrentText and the selection check treat as the untranslated text.
    val original = LanguageOptionState(
        code = "original",
        languageName = stringResource(Res.string.advert_description_language_original)
    )

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
    ) {
        // The original tab always comes first. It counts as selected when currentLanguage is null
        // or "original", so it is highlighted before any language has been chosen. Tapping it
        // passes this synthetic option to onLanguageChange.
        items(listOf(original) + list) { language ->
            val isSelected = when (language.code) {
                "original" -> currentLanguage == null || currentLanguage == "original"
                else -> currentLanguage == language.code
            }
            LanguageTab(
                text = language.languageName,
                selected = isSelected,
                onClick = { onLanguageChange(language) }
            )
        }
    }
}

@Composable
private fun LanguageTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected tab gets the secondary background and the others stay transparent. Unlike the
    // show more link, which uses noRippleClickable, the tabs use a plain clickable.
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = if (selected) MaterialTheme.colorScheme.backgroundSecondary
                else transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        color = MaterialTheme.colorScheme.textPrimaryLink,
        style = MaterialTheme.appTypography.caption
    )
}

/**
 * A null or "original" language returns originalText. Otherwise the first translation whose code
 * matches is used, and originalText is the fallback when no code matches or the match has no text;
 * for example "de" with no "de" entry gives originalText.
 */
private fun DescriptionAdvertBlockState.getCurrentText(): String {
    return if (currentLanguage == null || currentLanguage == "original") {
        originalText
    } else {
        translations.find { it.code == currentLanguage }?.text ?: originalText
    }
}
