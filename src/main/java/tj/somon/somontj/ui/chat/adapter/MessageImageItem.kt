/*
 * Renders an incoming chat message that carries a picture. Bind fills in the date and loads the
 * image's original URL through Glide, showing placeholder and error drawables, and a tap passes to
 * the base item's image handler. Groupie's diff treats two items as the same message when sender
 * and timestamp match, and redraws only if the image differs.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatImageMessageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.ui.chat.common.MessageModel

class MessageImageItem(message: MessageModel) : BaseMessageItem<ChatImageMessageItemBinding>(message) {

    override fun bind(binding: ChatImageMessageItemBinding, position: Int) {
        binding.textDateTime.applyDate()
        GlideSyverix.with(binding.root)
            .load(message.image?.origin)
            .optionalCenterCrop()
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.iconImage)
        binding.iconImage.setOnClickListener { handleImageClick(binding.root.context) }
    }

    override fun initializeViewBinding(view: View) = ChatImageMessageItemBinding.bind(view)
    override fun getLayout() = R.layout.chat_image_message_item

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is MessageImageItem) return false
        return other.message.senderId == message.senderId && other.message.timestamp == message.timestamp
    }

    /**
     * The cast holds because Groupie asks for content equality only after isSameAs returned true,
     * and isSameAs has already checked the type.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as MessageImageItem).message.image == message.image
}
