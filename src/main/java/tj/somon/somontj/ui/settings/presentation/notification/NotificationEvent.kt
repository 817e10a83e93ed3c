package tj.somon.somontj.ui.settings.presentation.notification

/**
 * What the legacy notification screen asks of NotificationViewModel.
 */
sealed class NotificationEvent {
    data class LoadSettings(val type: NotificationType) : NotificationEvent()
    data class OnNotificationStateChanged(val id: Int, val state: Boolean) : NotificationEvent()
    data class Retry(val type: NotificationType) : NotificationEvent()
}
