package tj.somon.somontj.ui.chat.rooms

import tj.somon.somontj.model.chat.ChatRoom

/**
 * Called just before the sheet dismisses, with the room it was created for.
 */
interface RoomLongClickActionListener {
    fun blockUserActionClicked(room: ChatRoom)
    fun hideRoomActionClicked(room: ChatRoom)
    fun unreadMessagesActionClicked(room: ChatRoom)
}
