/*
 * Holds the description block's original text with its translation options, chosen language,
 * expansion and loading flags. Only originalText is required, and the defaults start collapsed,
 * untranslated and not loading, with collapsedLimit 8.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class DescriptionAdvertBlockState(
    val originalText: String,
    val translations: List<LanguageOptionState> = emptyList(),
    val currentLanguage: String? = null,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = 8,
    val isLoadingTranslation: Boolean = false,
)
