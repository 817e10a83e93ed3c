/*
 * Defines the topic screen's states: UiState carries the current topic and passes false to
 * BaseState, while both effects keep the default true.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.base.BaseState

sealed class TopicState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val topic: ItemTopic,
    ) : TopicState(false)

    sealed interface Effect {
        data class ShowErrorMessage(val message: String) : TopicState()
        data class UpdateNotificationsList(val items: List<ViewTypeItem>) : TopicState()
    }
}
