/*
 * Shows an empty-state placeholder in a Groupie list. The title and description are written only
 * when given, so a null leaves the text the layout already holds. Any two of these items count as
 * the same entry, and differing texts trigger a rebind.
 */
package com.syverix.coreui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemListingEmptyScreenBinding

class ListEmptyScreenItem(
    private val title: String? = null,
    private val description: String? = null
) : BindableItem<ItemListingEmptyScreenBinding>() {

    override fun bind(binding: ItemListingEmptyScreenBinding, position: Int) {
        title?.let { binding.textTitle.setText(it) }
        description?.let { binding.textDescription.setText(it) }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Type alone decides identity, so new texts update the existing row in place.
        return other is ListEmptyScreenItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = (other as ListEmptyScreenItem).let {
        it.title == title && it.description == description
    }

    override fun getLayout(): Int = R.layout.item_list_empty_screen

    override fun initializeViewBinding(view: View): ItemListingEmptyScreenBinding =
        ItemListingEmptyScreenBinding.bind(view)
}
