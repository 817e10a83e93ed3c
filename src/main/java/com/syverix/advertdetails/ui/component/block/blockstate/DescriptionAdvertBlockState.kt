/*
 * Description text with optional translations, a chosen language, and expansion and loading flags;
 * the defaults give a collapsed state with no translation loaded.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class DescriptionAdvertBlockState(
    val originalText: String,
    val translations: List<LanguageOptionState> = emptyList(),
    val currentLanguage: String? = null,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = 8,
    val isLoadingTranslation: Boolean = false,
)
