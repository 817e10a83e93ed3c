/*
 * Groupie list row that shows one header string, where two rows count as the same item, and as
 * unchanged, exactly when their header texts are equal.
 */
package com.syverix.coreui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemBlockHeaderBinding

class BlockHeaderItem(private val header: String) : BindableItem<ItemBlockHeaderBinding>() {

    override fun bind(viewBinding: ItemBlockHeaderBinding, position: Int) {
        viewBinding.textHeader.text = header
    }

    override fun initializeViewBinding(view: View): ItemBlockHeaderBinding =
        ItemBlockHeaderBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean  = other is BlockHeaderItem && other.header == header

    /**
     * The unchecked cast relies on Groupie calling this only for pairs that isSameAs already
     * matched, which requires both to be BlockHeaderItem.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as BlockHeaderItem).header == header

    override fun getLayout(): Int = R.layout.item_block_header
}
