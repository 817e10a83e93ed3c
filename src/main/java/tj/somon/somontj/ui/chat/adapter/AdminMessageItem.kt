/*
 * Binds a chat row for a plain administration message. It shows the prepared text when there is
 * one and otherwise the raw message text. Its links respond to taps, and a translate button
 * appears when enabled. Rows are matched by message id.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import androidx.core.view.isGone
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatAdminMessageBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.chat.common.ChatLinkMovementMethod
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * A message from the administration. text is the message with its markup turned into spans and
 * links; without it the raw text is shown.
 */
class AdminMessageItem(
    model: MessageModel,
    private val text: CharSequence?,
    private val isTranslateEnable: Boolean,
    private val translateAction: (MessageModel) -> Unit
) : BaseMessageItem<ChatAdminMessageBinding>(model) {

    override fun bind(binding: ChatAdminMessageBinding, position: Int) {
        binding.iconTranslate.isGone = !isTranslateEnable
        // With a null text, for example when the markup was not prepared, the raw text is shown
        // without spans.
        binding.textMessage.text = text ?: message.text
        // Without this movement method, link spans in the text would be drawn but would not react
        // to taps.
        binding.textMessage.movementMethod = ChatLinkMovementMethod.getInstance()
        binding.textDateTime.applyDate()
        binding.iconTranslate.setSingleOnClickListener { translateAction(message) }
    }

    override fun initializeViewBinding(view: View) = ChatAdminMessageBinding.bind(view)
    override fun getLayout() = R.layout.chat_admin_message

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is AdminMessageItem) return false
        return other.message.id == message.id
    }

    /**
     * Also compares the prepared text and the translate flag, so a change in either one redraws
     * the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as AdminMessageItem).message.text == message.text &&
            other.text == text && other.isTranslateEnable == isTranslateEnable
}
