/*
 * Binds the administration room into the chat list row layout. It shows the app icon, the room's
 * advert title, the last message and the combined unread count. A tap opens the room through
 * onClickAction.
 */
package tj.somon.somontj.ui.chat.adapter

import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatRoomItemBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.interactor.setSingleOnClickListener

/**
 * The room of messages from the administration, always at the top of the chat list. Its counter
 * adds up the unread personal and mass messages.
 */
class AdminRoomItem(
    room: ChatRoom,
    unreadMessageCount: Int,
    unReadMassMessageCount: Int,
    message: FirebaseChatMessage?,
    private val onClickAction: (ChatRoom) -> Unit
) : BaseRoomItem(room, unreadMessageCount + unReadMassMessageCount, message) {

    /**
     * Payloads are ignored, so every update rebinds the whole row.
     */
    override fun bind(binding: ChatRoomItemBinding, position: Int, payloads: List<Any>) {
        binding.iconImage.setImageResource(R.mipmap.ic_launcher)
        binding.textTitle.text = room.advert.title
        binding.textLastMessage.setTextAppearance(getSubtitleStyle(unreadMessagesCount))
        binding.textLastMessage.text = message?.text.orEmpty()
        // For example, 3 personal and 120 mass unread messages add up to 123, which shows as
        // "99+".
        binding.textCounter.applyCounter(unreadMessagesCount)
        applyDate(binding.root.context, binding.textDate)
        binding.root.setSingleOnClickListener { onClickAction(room) }
        // Clears any long-press handler left on a reused row view, so the administration room
        // never opens the long-press menu.
        binding.root.setOnLongClickListener(null)
    }

    /**
     * Any two administration room items count as the same row, whatever their room ids.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AdminRoomItem
}
