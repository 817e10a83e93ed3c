/*
 * Shows a developer description cut to maxDisplayLength characters, with a read-more link that
 * hands the full text to onReadMoreClickAction. Items are matched and compared by description
 * only, so a change in the limit or the callback alone is not detected as a change.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemDeveloperDescriptionBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class DeveloperDescriptionItem(
    private val description: String,
    private val maxDisplayLength: Int = 150,
    private val onReadMoreClickAction: (String) -> Unit
) :
    BindableItem<ItemDeveloperDescriptionBinding>() {

    override fun bind(binding: ItemDeveloperDescriptionBinding, position: Int) {
        binding.apply {
            // Example with the default 150: a 200-character text keeps its first 150 characters.
            // Whitespace and dots are then trimmed from both ends before "..." is appended, so a
            // cut that ends in a period does not produce four dots.
            textDescription.text = if (description.length > maxDisplayLength) {
                description
                    .take(maxDisplayLength)
                    .trim()
                    .trim('.') + "..."
            } else {
                description
            }
            textReadMore.visibility = if (description.length > maxDisplayLength) View.VISIBLE else View.GONE
            // The listener is set even when the link is hidden, so a rebound view always passes
            // the current full description.
            textReadMore.setSingleOnClickListener {
                onReadMoreClickAction(description)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_developer_description

    override fun initializeViewBinding(view: View): ItemDeveloperDescriptionBinding {
        return ItemDeveloperDescriptionBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is DeveloperDescriptionItem) {
            other.description == description
        } else false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as DeveloperDescriptionItem).description == description
    }
}
