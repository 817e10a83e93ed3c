/*
 * User actions from the complaint sheet, passed to the view model's processUIEvent.
 */
package tj.somon.somontj.ui.chat.user.complain

sealed class ComplainEvent {

    data class ComplainChanged(val text: String) : ComplainEvent()

    data class SendReport(val isBlockUser: Boolean) : ComplainEvent()

    object CloseClick : ComplainEvent()
}
