/*
 * Binds a chat row for an administration message that carries images. The row shows the text, its
 * date, the first image loaded through Glide, and a translate button. A tap on the image asks the
 * system to view it. Rows are matched by message id and redrawn when the images or the text
 * change.
 */
package tj.somon.somontj.ui.chat.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isGone
import com.xwray.groupie.Item
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.ChatAdminImageMessageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * A message from the administration that holds images: the first image is shown under the text,
 * and a tap opens it.
 */
class AdminImageMessageItem(
    model: MessageModel,
    private val images: List<String>,
    private val isTranslateEnable: Boolean,
    private val translateAction: (MessageModel) -> Unit
) : BaseMessageItem<ChatAdminImageMessageItemBinding>(model) {

    override fun bind(binding: ChatAdminImageMessageItemBinding, position: Int) {
        binding.iconTranslate.isGone = !isTranslateEnable
        // An image-only message hides the text view, so no empty gap is left above the picture.
        binding.textMessage.isGone = message.text.isEmpty()
        binding.textMessage.text = message.text
        binding.textDateTime.applyDate()
        // Null when the list is empty. Any images after the first are not shown.
        val image = images.firstOrNull()
        GlideSyverix.with(binding.root)
            .load(image)
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.iconImage)
        binding.iconImage.setOnClickListener {
            try {
                // If no installed app handles ACTION_VIEW for this uri, the error is only logged
                // and the tap does nothing.
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(image)))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "can't view image %s", image)
            }
        }
        // The single-click listener keeps a quick double tap from asking for two translations.
        binding.iconTranslate.setSingleOnClickListener { translateAction(message) }
    }

    override fun initializeViewBinding(view: View) = ChatAdminImageMessageItemBinding.bind(view)
    override fun getLayout() = R.layout.chat_admin_image_message_item

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is AdminImageMessageItem) return false
        // Only the id matters here, so an edited message keeps its row and is redrawn in place.
        return other.message.id == message.id
    }

    /**
     * Called only for pairs that isSameAs matched, so the cast holds.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as AdminImageMessageItem).images == images && other.message.text == message.text
}
