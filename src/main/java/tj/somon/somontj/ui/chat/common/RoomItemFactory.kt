/*
 * Builds the rows of the chat room list. These are an admin room built from a name and unread
 * counts, ordinary rooms wrapped around an existing ChatRoom, and a loading placeholder. The
 * counts, last message and click handling are passed straight into the adapter item. Every
 * argument except the room and the admin name has a default, so callers can create empty rows.
 */
package tj.somon.somontj.ui.chat.common

import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.ui.chat.adapter.AdminRoomItem
import tj.somon.somontj.ui.chat.adapter.BaseRoomItem
import tj.somon.somontj.ui.chat.adapter.LoadingRoomItem
import tj.somon.somontj.ui.chat.adapter.RoomItem
import tj.somon.somontj.ui.chat.adapter.RoomListener

@Singleton
class RoomItemFactory @Inject constructor(
    resources: Resources
) : BaseChatItemFactory(resources) {

    /**
     * The admin room always has id "0" and advert id 0, matching the sender id 0 used for system
     * messages. The title comes from adminName, and there are separate counts for unread ordinary
     * and mass messages.
     */
    fun createAdminRoom(
        adminName: String,
        unreadMessageCount: Int = 0,
        unreadMassMessageCount: Int = 0,
        message: FirebaseChatMessage? = null,
        onClickAction: (ChatRoom) -> Unit = {}
    ): BaseRoomItem = AdminRoomItem(
        room = ChatRoom(
            "0",
            advert = ChatAdvert(
                id = 0,
                title = adminName
            )
        ),
        unreadMessageCount = unreadMessageCount,
        unReadMassMessageCount = unreadMassMessageCount,
        message = message,
        onClickAction = onClickAction
    )

    /**
     * The row wraps the given room unchanged. The listener is optional, and without it the item
     * receives null.
     */
    fun createRoom(
        room: ChatRoom,
        unreadMessageCount: Int = 0,
        message: FirebaseChatMessage? = null,
        listener: RoomListener? = null
    ): BaseRoomItem = RoomItem(
        room = room,
        unreadMessagesCount = unreadMessageCount,
        message = message,
        listener = listener
    )

    /**
     * Returns the LoadingRoomItem object itself rather than a new instance, so every call yields
     * the same item.
     */
    fun createLoadingRoom() = LoadingRoomItem

}
