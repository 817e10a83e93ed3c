package tj.somon.somontj.ui.settings.presentation.notification

import tj.somon.somontj.retrofit.response.SettingItem
import tj.somon.somontj.ui.settings.vw.BaseState

/**
 * The notifications of one channel (UiState, with the base's isLoading while they load) and the
 * one-off effects of loading and saving them.
 */
sealed class NotificationState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(val notifications: List<SettingItem>) : NotificationState(false)

    object Effect {
        object LoadingError : NotificationState()
        object SaveSettingsLoading : NotificationState()
    }
}
