/*
 * Declares the language screen's single event, SaveLanguage.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

sealed class SelectLanguageEvent {
    data object SaveLanguage : SelectLanguageEvent()
}
