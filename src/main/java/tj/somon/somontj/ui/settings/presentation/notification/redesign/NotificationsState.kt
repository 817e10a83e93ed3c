/*
 * Describes what the notifications screen shows, as a sealed state hierarchy: one persistent list
 * state and three one-off effects.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.base.BaseState

sealed class NotificationsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Only this state passes isSingleAction = false; each effect keeps the default of true.
     */
    data class UiState(
        val items: List<ViewTypeItem> = emptyList(),
        val hasError: Boolean = false,
    ) : NotificationsState(isSingleAction = false)

    sealed interface Effect {
        data class OpenTopicDetail(val topic: ItemTopic) : NotificationsState()

        data class ShowErrorMessage(val message: String) : NotificationsState()

        object OpenSettings : NotificationsState()
    }
}
