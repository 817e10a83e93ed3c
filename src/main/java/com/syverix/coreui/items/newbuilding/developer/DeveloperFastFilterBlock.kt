/*
 * Shows a horizontal row of fast filter groups inside one row of an outer Groupie list, using an
 * inner GroupieAdapter owned by the block. Each bind attaches that adapter to the RecyclerView,
 * replaces the spacing decoration and passes the items to the adapter, which diffs them against
 * what it already shows. The outer list matches blocks by key and treats a block as changed when
 * its item list differs.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.view.View
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemDeveloperFastFilterBlockBinding
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class DeveloperFastFilterBlock(private val key: String,
                               private val items: List<Group>
) : BindableItem<ItemDeveloperFastFilterBlockBinding>() {
    /**
     * The adapter is created once per block instance, so rebinding the same block keeps its
     * adapter state, while a new block instance starts with an empty adapter.
     */
    private val adapter = GroupieAdapter()

    override fun bind(
        binding: ItemDeveloperFastFilterBlockBinding,
        position: Int
    ) {
        binding.apply {
            rvFastFilters.apply {
                adapter = this@DeveloperFastFilterBlock.adapter
                // A recycled RecyclerView keeps decorations from earlier binds. Removing the one
                // at index 0 first keeps the right spacing from being added again on every bind.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    SpaceItemDecoration(
                        right = resources.getDimensionPixelSize(R.dimen.size_2x)
                    )
                )
            }
            adapter.update(items)
        }
    }

    override fun initializeViewBinding(view: View): ItemDeveloperFastFilterBlockBinding {
        return ItemDeveloperFastFilterBlockBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_developer_fast_filter_block
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is DeveloperFastFilterBlock) {
            other.key == key
        } else false
    }

    /**
     * Content is compared by key and items. A block whose items change under the same key counts as
     * changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast relies on content being compared only after isSameAs matched, which requires a
        // DeveloperFastFilterBlock.
        val block = other as DeveloperFastFilterBlock
        // The items are compared with List equality, element by element in order, so reordered
        // groups also count as changed content.
        return block.key == key && block.items == items
    }
}
