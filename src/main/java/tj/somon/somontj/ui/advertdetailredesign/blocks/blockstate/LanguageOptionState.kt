/*
 * One language option: its code and display name, plus text that may be omitted.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class LanguageOptionState(
    val code: String,
    val languageName: String,
    val text: String = "",
)
