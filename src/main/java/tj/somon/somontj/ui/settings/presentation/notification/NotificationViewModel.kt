/*
 * Loads the user's settings from SettingsRepository and publishes the notification list for one
 * NotificationType as a UiState. Toggle events rebuild the disabled-id list and save it. The saved
 * settings come back through the same handleResponse path as a load. type, the last UserSettings
 * and the current UiState are kept between calls. A save does nothing until a load has succeeded.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.retrofit.response.UserSettings
import com.aldenex.base.BaseViewModel

class NotificationViewModel(
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<NotificationEvent, NotificationState>() {

    interface Factory {
        fun create(): NotificationViewModel
    }

    /**
     * type is set only when a load succeeds, so handleResponse gives an empty list before that.
     */
    private var type: NotificationType? = null
    private var userSettings: UserSettings? = null
    private var uiState: NotificationState.UiState = NotificationState.UiState(emptyList())

    private fun loadUserSettings(type: NotificationType) {
        (
            settingsRepository.userSettings()
                .doOnSubscribe {
                    // The loading state is published as soon as the request is subscribed, before
                    // any result arrives.
                    uiState = uiState.copy().apply { isLoading = true }
                    sendStateToUi(uiState)
                }
                .subscribeBy(
                    onSuccess = {
                        this.type = type
                        handleResponse(it)
                    },
                    onError = {
                        sendStateToUi(NotificationState.Effect.LoadingError)
                    }
                )
        ).connect()
    }

    private fun handleResponse(userSettings: UserSettings) {
        this.userSettings = userSettings
        // The type picks which of the three lists in notificationSettings to show.
        val items = when (this.type) {
            NotificationType.EMAIL -> userSettings.notificationSettings.mail
            NotificationType.PUSH -> userSettings.notificationSettings.push
            NotificationType.CHAT -> userSettings.notificationSettings.messenger
            else -> {
                emptyList()
            }
        }
        this.uiState = uiState.copy(items)
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.LoadSettings -> loadUserSettings(event.type)
            is NotificationEvent.OnNotificationStateChanged -> {
                saveUserSettings(event.id, event.state)
            }
            is NotificationEvent.Retry -> loadUserSettings(event.type)
        }
    }

    private fun saveUserSettings(id: Int, enabled: Boolean) {
        // A save is skipped while userSettings is still null, that is, before any load has
        // succeeded.
        userSettings?.let {
            (
                settingsRepository.saveSettings(
                    it.copy(
                        disabledNotifications = if (enabled) it.disabledNotifications.filterNot { notificationId ->
                            notificationId == id
                        } else it.disabledNotifications.toMutableList().apply { add(id) }
                    )
                )
                    .doOnSubscribe {
                        sendStateToUi(NotificationState.Effect.SaveSettingsLoading)
                    }
                    .subscribeBy(
                        onSuccess = {
                            handleResponse(it)
                        },
                        onError = {
                            sendStateToUi(NotificationState.Effect.LoadingError)
                        }
                    )
            ).connect()
        }
    }

    /**
     * Returns the current UiState rather than an empty one, so it carries whatever has already
     * been loaded.
     */
    override fun getDefaultScreenState(): NotificationState = uiState
}
