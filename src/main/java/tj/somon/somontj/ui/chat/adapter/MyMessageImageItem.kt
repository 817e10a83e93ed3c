/*
 * Renders the user's own picture message: the date, the original image loaded through Glide with
 * placeholder and error drawables, and a status icon. The icon shows a double check once the
 * message is read and a single check before that. A tap on the picture goes to the base item's
 * image handler. Sender plus timestamp decide identity, so when a message flips to read, Groupie
 * keeps the row and rebinds it.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatMyImageMessageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.ui.chat.common.MessageModel

class MyMessageImageItem(message: MessageModel) :
    BaseMessageItem<ChatMyImageMessageItemBinding>(message) {

    override fun bind(binding: ChatMyImageMessageItemBinding, position: Int) {
        binding.textDateTime.applyDate()
        GlideSyverix.with(binding.root)
            .load(message.image?.origin)
            .optionalCenterCrop()
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.iconImage)

        // Both branches set a drawable, so a recycled view never keeps the previous row's status
        // icon.
        binding.iconStatus.setImageResource(
            if (message.read) R.drawable.ic_done_all_16
            else R.drawable.ic_check_16
        )
        binding.iconImage.setOnClickListener { handleImageClick(binding.root.context) }
    }

    override fun initializeViewBinding(view: View) = ChatMyImageMessageItemBinding.bind(view)
    override fun getLayout() = R.layout.chat_my_image_message_item

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is MyMessageImageItem) return false
        return other.message.senderId == message.senderId && other.message.timestamp == message.timestamp
    }

    /**
     * Content equality rests on the image and the read flag, both of which bind draws.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as MyMessageImageItem).message.image == message.image &&
        other.message.read == message.read
}
