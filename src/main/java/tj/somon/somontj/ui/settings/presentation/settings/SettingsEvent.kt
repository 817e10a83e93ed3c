/*
 * Lists the events the settings screen can send: objects for plain actions such as opening
 * sub-screens, retrying or deleting the account, and data classes that carry a new switch state or
 * theme name value.
 */
package tj.somon.somontj.ui.settings.presentation.settings

sealed class SettingsEvent{
    object Retry : SettingsEvent()
    object BackToProfile : SettingsEvent()
    object OpenConsentManagement : SettingsEvent()
    object OpenSelectLanguages : SettingsEvent()
    data class OnThemeNameChange(val themeName: Int): SettingsEvent()
    object OpenSelectTheme : SettingsEvent()
    object OpenNotifications : SettingsEvent()
    object DeleteAccountClicked : SettingsEvent()
    data class SellOnCreditStateChanged(val state: Boolean): SettingsEvent()
    data class PriceReductionStateChanged(val state: Boolean): SettingsEvent()
    data class NotificationStateChanged(val state: Boolean): SettingsEvent()
    object OpenEmongoliaLink: SettingsEvent()
    /**
     * The constructor is protected and the setter private, so state starts as false and only code
     * inside this class can change it; equality, hash and text depend on state alone.
     */
    class EmongoliaLinkStateChanged protected constructor(): SettingsEvent() {
        var state: Boolean = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmongoliaLinkStateChanged) return false
            return state == other.state
        }

        override fun hashCode(): Int = state.hashCode()

        override fun toString(): String = "EmongoliaLinkStateChanged(state=$state)"
    }

}
