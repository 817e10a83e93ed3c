/*
 * Renders an incoming text message with its date and a translate icon, which is hidden unless
 * translation is enabled for this item. A tap on the icon passes the message to the caller's
 * action through a single-click guard. Sender plus timestamp decide identity, and only a change of
 * text triggers a redraw.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import androidx.core.view.isGone
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatMessageItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.chat.common.MessageModel

class MessageItem(
    message: MessageModel,
    private val isTranslateEnable: Boolean,
    private val translateAction: (MessageModel) -> Unit
) : BaseMessageItem<ChatMessageItemBinding>(message) {

    override fun bind(binding: ChatMessageItemBinding, position: Int) {
        binding.iconTranslate.isGone = !isTranslateEnable
        binding.textMessage.text = message.text
        binding.textDateTime.applyDate()
        binding.iconTranslate.setSingleOnClickListener { translateAction(message) }
    }

    override fun initializeViewBinding(view: View) = ChatMessageItemBinding.bind(view)
    override fun getLayout() = R.layout.chat_message_item

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is MessageItem) return false
        return other.message.senderId == message.senderId && other.message.timestamp == message.timestamp
    }

    /**
     * A change of isTranslateEnable alone is not new content, so the icon keeps the visibility
     * from its last bind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as MessageItem).message.text == message.text
}
