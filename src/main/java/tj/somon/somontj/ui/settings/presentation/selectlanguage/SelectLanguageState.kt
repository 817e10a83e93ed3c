/*
 * UiState passes false as a lasting screen state, while LanguageSaved keeps the default true,
 * marking it as a single action.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class SelectLanguageState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val items: List<Group> = emptyList(),
        val isError: Boolean = false
    ) : SelectLanguageState(false)

    interface Effect {

        object LanguageSaved : SelectLanguageState()

    }
}
