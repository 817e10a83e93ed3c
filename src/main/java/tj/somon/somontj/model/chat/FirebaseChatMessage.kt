/*
 * Chat message mapped by Firebase: the defaults give it a no-argument constructor, senderId starts
 * at -1, and image is an optional attachment.
 */
package tj.somon.somontj.model.chat

import com.google.firebase.database.IgnoreExtraProperties
import tj.somon.somontj.retrofit.response.ChatImage

@IgnoreExtraProperties
data class FirebaseChatMessage(
    val text: String = "",
    val timestamp: Long = 0,
    val read: Boolean = false,
    val type: String = "",
    val senderId: Int = -1,
    private val notify: Boolean = false,
    val image: ChatImage? = null
)
