/*
 * Lists the one-off events a chat screen reacts to: an added message with a progress flag, an
 * analytics trigger carrying a user id, and three signals with no data.
 */
package tj.somon.somontj.ui.chat.user

import tj.somon.somontj.model.chat.FirebaseChatMessage

sealed class ChatEvent {
    class MessageAdded(val messageId: String, val message: FirebaseChatMessage, val isProgressVisible: Boolean) : ChatEvent()
    class SendChatCreatedAnalyticsEvent(val userId: Int) : ChatEvent()
    object ComplainClicked : ChatEvent()
    object ProgressHided : ChatEvent()
    object LoadSuggested : ChatEvent()
}
