/*
 * Carries the new unread count and message to a partial room-row bind.
 */
package tj.somon.somontj.ui.chat.adapter

import tj.somon.somontj.model.chat.FirebaseChatMessage

data class RoomPayload(
    val unreadCount: Int,
    private val message: FirebaseChatMessage?
)
