/*
 * Sealed set of events the redesigned notifications screen handles, so a `when` over it can cover
 * every case without an `else` branch.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic

sealed class NotificationsEvent {
    object Reload : NotificationsEvent()

    object SettingsClicked : NotificationsEvent()

    /**
     * Carries the switch's new checked state together with the item it belongs to.
     */
    data class GlobalNotificationChanged(
        val item: ItemGlobalNotification,
        val isChecked: Boolean
    ) : NotificationsEvent()

    data class TopicClicked(
        val topic: ItemTopic,
    ): NotificationsEvent()

    data class UpdateItems(
        val items: List<ViewTypeItem>,
    ) : NotificationsEvent()
}
