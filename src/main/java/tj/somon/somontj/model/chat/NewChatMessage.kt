package tj.somon.somontj.model.chat

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.ServerValue
import tj.somon.somontj.retrofit.response.ChatImage

/**
 * A message as it is written to the chat store. The store fills in timestamp with its own time;
 * read back, the message is a FirebaseChatMessage.
 */
@IgnoreExtraProperties
class NewChatMessage {
    var text: String = ""
    var timestamp: Map<String, String> = ServerValue.TIMESTAMP
    var read: Boolean = false
    var type: String = ""
    var senderId: Int = -1
    var notify: Boolean = true
    var image: ChatImage? = null
}
