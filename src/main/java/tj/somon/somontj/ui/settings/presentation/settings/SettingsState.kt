/*
 * Models the settings screen as one UiState snapshot plus one-off effects grouped under Effect,
 * all sharing the SettingsState base and its isSingleAction flag.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import com.aldenex.base.BaseState

/**
 * Subclasses that give no argument pass true to BaseState; of the subtypes declared here, only
 * UiState passes false.
 */
sealed class SettingsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * currentThemeCode, showPriceReduction, isEnableSellCredit and isSellCreditAllowed have no
     * defaults, so every construction must supply them.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val currentThemeCode: Int,
        val languageName: String = "",
        val showLanguageArea: Boolean = false,
        val showPriceReduction: Boolean,
        val checkPriceVisible: Boolean = false,
        val showDeleteButton: Boolean = false,
        val isEnableSellCredit: Boolean,
        val isSellCreditAllowed: Boolean,
        val isEmongoliaLinked: Boolean = false,
        val isEmongoliaEnabled: Boolean = false,
        val isNotificationsEnabled: Boolean = false,
        val showNotificationSwitch: Boolean = false,
        val showNotificationNavigation: Boolean = false,
        val showConsentManagement: Boolean = false,
    ) : SettingsState(isSingleAction = false)

    /**
     * Effect is only a grouping object; its nested members are the SettingsState subtypes, not
     * Effect itself.
     */
    object Effect {
        object LoadingError : SettingsState()
        object ShowSelectThemeBottomDialog : SettingsState()
        data class ShowDeleteAccountDialog(val phone: String) : SettingsState()
        object OpenConsentLayer : SettingsState()
        class OpenLink(val url: String) : SettingsState()
    }
}
