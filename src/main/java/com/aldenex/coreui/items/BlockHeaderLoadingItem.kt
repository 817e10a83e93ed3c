/*
 * Groupie list item that shows a shimmering placeholder for a block header while real content
 * loads. It inflates its own layout and starts the shimmer on the root view at every bind. Because
 * it is an object, one shared instance fills every such row.
 */
package com.aldenex.coreui.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemBlockHeaderLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object BlockHeaderLoadingItem: BindableItem<ItemBlockHeaderLoadingBinding>() {
    override fun getLayout() = R.layout.item_block_header_loading

    override fun initializeViewBinding(view: View) = ItemBlockHeaderLoadingBinding.bind(view)

    override fun bind(binding: ItemBlockHeaderLoadingBinding, position: Int) {
        with(binding.root) {
            initDefaultSettings()
            startShimmer()
        }
    }
}
