/*
 * Renders the user's own text message with its date and a read status icon: a double check when
 * read, a single check otherwise. Rows match by sender and timestamp, so a read receipt or changed
 * text redraws the same row instead of replacing it.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatMyMessageItemBinding
import tj.somon.somontj.ui.chat.common.MessageModel

class MyMessageItem(message: MessageModel) : BaseMessageItem<ChatMyMessageItemBinding>(message) {

    override fun bind(binding: ChatMyMessageItemBinding, position: Int) {
        binding.textMessage.text = message.text
        binding.textDateTime.applyDate()
        binding.iconStatus.setImageResource(
            if (message.read) R.drawable.ic_done_all_16
            else R.drawable.ic_check_16
        )
    }

    override fun initializeViewBinding(view: View) = ChatMyMessageItemBinding.bind(view)
    override fun getLayout() = R.layout.chat_my_message_item

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is MyMessageItem) return false
        // Two messages from one sender with the same timestamp count as one row.
        return other.message.senderId == message.senderId && other.message.timestamp == message.timestamp
    }

    /**
     * Content equality is the text and the read flag.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as MyMessageItem).message.let { it.text == message.text && it.read == message.read }
}
