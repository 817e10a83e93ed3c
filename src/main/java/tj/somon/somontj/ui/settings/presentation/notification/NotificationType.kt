/*
 * Lists the three channels a notification setting can target.
 */
package tj.somon.somontj.ui.settings.presentation.notification

enum class NotificationType {
    EMAIL,
    PUSH,
    CHAT
}
