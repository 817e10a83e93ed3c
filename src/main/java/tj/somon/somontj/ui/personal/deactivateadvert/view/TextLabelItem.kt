/*
 * A Groupie row that only puts its text on the label of item_text_label.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemTextLabelBinding

/**
 * A survey's title or a question that takes no answer: plain text.
 */
data class TextLabelItem(private val text: String) : BindableItem<ItemTextLabelBinding>() {

    /**
     * Binding sets no listener, so a recycled view needs nothing removed before reuse.
     */
    override fun bind(binding: ItemTextLabelBinding, position: Int) {
        binding.textLabel.text = text
    }

    override fun getLayout(): Int = R.layout.item_text_label

    override fun initializeViewBinding(view: View): ItemTextLabelBinding = ItemTextLabelBinding.bind(view)
}
