package tj.somon.somontj.ui.chat.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatRoomItemBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.ui.chat.common.chatRoomDate
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A row of the chat list: one room with its unread count and its last message.
 */
abstract class BaseRoomItem(
    val room: ChatRoom,
    val unreadMessagesCount: Int,
    val message: FirebaseChatMessage?
) : BindableItem<ChatRoomItemBinding>() {

    override fun bind(binding: ChatRoomItemBinding, position: Int) = bind(binding, position, mutableListOf())

    override fun initializeViewBinding(view: View) = ChatRoomItemBinding.bind(view)
    override fun getLayout() = R.layout.chat_room_item

    /**
     * A room with unread messages shows its subtitle in bold.
     */
    @StyleRes
    protected fun getSubtitleStyle(unreadCount: Int): Int =
        if (unreadCount > 0) R.style.Typography_Body2_Bold else R.style.Typography_Body2

    /**
     * The counter is hidden at zero; more than 99 shows as "99+".
     */
    protected fun TextView.applyCounter(unreadCount: Int) {
        isVisible = unreadCount > 0
        text = if (unreadCount > 99) "99+" else unreadCount.toString()
    }

    protected fun applyDate(context: Context, textDate: TextView) {
        textDate.text = message?.chatRoomDate(context).orEmpty()
    }

    override fun isSameAs(other: Item<*>): Boolean = other is BaseRoomItem && other.room.id == room.id

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is BaseRoomItem && other.room == room &&
            other.unreadMessagesCount == unreadMessagesCount && other.message == message
}
