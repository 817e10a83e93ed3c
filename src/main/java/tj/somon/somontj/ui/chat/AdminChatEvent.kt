/*
 * Inputs that the admin chat screen hands to the view model's processEvent dispatcher.
 */
package tj.somon.somontj.ui.chat

import tj.somon.somontj.retrofit.response.ChatImage

sealed class AdminChatEvent {
    object ProgressHided : AdminChatEvent()
    class SendMessage(val text: String) : AdminChatEvent()
    class SendImageMessage(val image: ChatImage) : AdminChatEvent()
}
