/*
 * Renders an advert's description card with a title, an optional row of language tabs, a loading
 * spinner and the description text, which collapses to a line limit and has a show more/less link.
 * DescriptionAdvertBlock only reads the state and passes tab taps and toggle taps to the caller's
 * callbacks, so every state change happens outside these functions. The tabs add a synthetic
 * option with code "original" in front of the translations, and getCurrentText treats the same
 * code, or no selection, as a request for the original text.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.Greyscale500
import com.syverix.palette.transparent
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

import net.syverix.jacars.R

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

/**
 * The description itself is always shown; the loading spinner appears above it and does not
 * replace it, so the current text stays visible while a translation loads.
 */
@Composable
fun DescriptionAdvertBlock(
    state: DescriptionAdvertBlockState,
    onLanguageChange: (LanguageOptionState) -> Unit,
    onToggleExpanded: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.description),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // With no translations the row is hidden entirely, including the original tab that
        // LanguageTabs would add.
        if (state.translations.isNotEmpty()) {
            LanguageTabs(
                selectedLanguage = state.currentLanguage,
                languages = state.translations,
                onLanguageChange = onLanguageChange,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        if (state.isLoadingTranslation) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = Greyscale500,
                )
            }
        }

        // The text comes from getCurrentText, so a selected language without usable translated
        // text still shows the original.
        DescriptionText(
            text = getCurrentText(state),
            isExpanded = state.isExpanded,
            collapsedLimit = state.collapsedLimit,
            onToggleExpanded = onToggleExpanded,
        )
    }
}

@Composable
private fun LanguageTabs(
    selectedLanguage: String?,
    languages: List<LanguageOptionState>,
    onLanguageChange: (LanguageOptionState) -> Unit,
) {
    val context = LocalContext.current
    val originalLabel = context.getString(R.string.advert_description_language_original)
    val originalLanguage = LanguageOptionState(
        code = "original",
        languageName = originalLabel,
    )
    // The original option always sits at index 0, followed by the translations in the order the
    // state supplies them.
    val allLanguages = listOf(originalLanguage) + languages
    val itemCount = allLanguages.size

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // No keys are given, so each item is identified only by its position in allLanguages.
        items(
            count = itemCount,
            contentType = { null },
        ) { index ->
            val language = allLanguages[index]
            // The original tab counts as selected while no translation is chosen
            val isSelected = if (language.code == "original") {
                // A null selection highlights the original tab, which matches getCurrentText
                // returning the original text in that case.
                selectedLanguage == null || selectedLanguage == "original"
            } else {
                selectedLanguage == language.code
            }

            // The click lambda is remembered with the callback and the option as keys, so it is
            // rebuilt only when one of them changes.
            val onClick = remember(onLanguageChange, language) {
                { onLanguageChange(language) }
            }

            LanguageTab(
                language = language.languageName,
                isSelected = isSelected,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun DescriptionText(
    text: String,
    isExpanded: Boolean,
    collapsedLimit: Int,
    onToggleExpanded: () -> Unit,
) {
    val typography = MaterialTheme.appTypography.body1
    // Kept across recompositions and false at first, so the toggle link stays hidden until a
    // collapsed layout reports overflow.
    val hasOverflow = remember { mutableStateOf(false) }
    val textColor = MaterialTheme.colorScheme.textPrimary
    // For example, with collapsedLimit 3, a text that wraps to 5 lines is cut to 3 with an
    // ellipsis and reports overflow. When expanded, the limit is effectively removed.
    val maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLimit

    // Overflow is only measured while collapsed, so the toggle stays visible once expanded
    val onTextLayout = remember(isExpanded) {
        { result: TextLayoutResult ->
            if (!isExpanded) {
                // Because the lambda is remembered with isExpanded as its key, a new lambda
                // captures the current flag each time the flag flips. A shorter text measured
                // while collapsed clears the flag again.
                hasOverflow.value = result.hasVisualOverflow
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = typography,
        )

        // While collapsed, a text that fits within the limit gets no link. While expanded, the
        // show less link always appears, even though overflow is no longer measured.
        if (hasOverflow.value || isExpanded) {
            Spacer(modifier = Modifier.height(4.dp))
            val labelRes = if (isExpanded) R.string.show_less else R.string.show_more
            val label = stringResource(labelRes)
            val linkColor = MaterialTheme.colorScheme.textPrimaryLink

            Text(
                text = label,
                modifier = Modifier
                    .noRippleClickable(onClick = onToggleExpanded)
                    .padding(vertical = 8.dp),
                color = linkColor,
                style = typography,
            )
        }
    }
}

@Composable
private fun LanguageTab(
    language: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Selection changes only the tab's background; the text color is the same for every tab.
    val typography = MaterialTheme.appTypography.caption
    val textColor = MaterialTheme.colorScheme.textPrimaryLink
    val backgroundColor = if (isSelected) {
        MaterialTheme.colorScheme.backgroundSecondary
    } else {
        transparent
    }
    Text(
        text = language,
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        color = textColor,
        style = typography,
    )
}

/**
 * Picks the text to display from the state, falling back to originalText whenever the selected
 * language has nothing usable to show.
 */
private fun getCurrentText(state: DescriptionAdvertBlockState): String {
    return when {
        state.currentLanguage == null ||
            state.currentLanguage == "original" -> {
            state.originalText
        }
        else -> {
            // If several translations share a code, the first one wins. If none matches,
            // translation is null and the original text is used.
            val translation = state.translations.firstOrNull { it.code == state.currentLanguage }
            val text = translation?.text
            // An empty translated string counts as missing, so the card never shows a blank
            // description while originalText is available.
            if (text.isNullOrEmpty()) {
                state.originalText
            } else {
                text
            }
        }
    }
}
