/*
 * Shows a quick-reply phrase as a chip whose tap passes the suggestion to the caller's action.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemChatSuggestedBinding
import tj.somon.somontj.model.chat.ChatSuggest

data class SuggestedItem(
    private val suggest: ChatSuggest,
    private val onClickAction: (ChatSuggest) -> Unit
) : BindableItem<ItemChatSuggestedBinding>() {

    override fun bind(binding: ItemChatSuggestedBinding, position: Int) {
        binding.chipSuggested.text = suggest.phrase
        binding.chipSuggested.setOnClickListener { onClickAction(suggest) }
    }

    override fun initializeViewBinding(view: View) = ItemChatSuggestedBinding.bind(view)
    override fun getLayout() = R.layout.item_chat_suggested

    /**
     * Identity and content are both the phrase, so an item with the same phrase but a different
     * action counts as unchanged and keeps the click listener from its last bind.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is SuggestedItem) return false
        return suggest.phrase == other.suggest.phrase
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = suggest.phrase == (other as SuggestedItem).suggest.phrase
}
