/*
 * Shows fixed title and text resources with the chat's rules. The item uses the empty message, so
 * it has no id or date of its own.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.CorrespondenceRulesItemBinding
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * The rules of correspondence shown at the head of a chat while its messages load.
 */
class CorrespondenceRulesItem : BaseMessageItem<CorrespondenceRulesItemBinding>(MessageModel.EMPTY) {

    /**
     * Both texts come from resources, so a rebind never changes what is shown.
     */
    override fun bind(binding: CorrespondenceRulesItemBinding, position: Int) {
        binding.textTitle.setText(R.string.chat_correspondence_rules_title)
        binding.textMessage.setText(R.string.chat_correspondence_rules_message)
    }

    override fun initializeViewBinding(view: View) = CorrespondenceRulesItemBinding.bind(view)
    override fun getLayout() = R.layout.correspondence_rules_item

    /**
     * Any two instances count as the same, unchanged row, so a list holds at most one rules row
     * and it is never redrawn.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CorrespondenceRulesItem
    override fun hasSameContentAs(other: Item<*>): Boolean = other is CorrespondenceRulesItem
}
