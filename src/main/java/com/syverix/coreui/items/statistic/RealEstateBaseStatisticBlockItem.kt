/*
 * Groupie row for one statistics block. Binding sets the title and description, then fills an
 * inner RecyclerView grid with one RealEstateBaseStatisticItem per statistic. The grid uses an
 * adapter owned by this item.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import com.syverix.core.GridItemDecoration
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateBaseStatisticBlockBinding

class RealEstateBaseStatisticBlockItem(
    private val block: RealEstateStatisticBlock,
) : BindableItem<ItemRealEstateBaseStatisticBlockBinding>() {

    /**
     * One adapter per item, reused on every rebind; update diffs the new rows against the ones it
     * already holds.
     */
    private val adapter = GroupieAdapter()

    override fun bind(viewBinding: ItemRealEstateBaseStatisticBlockBinding, position: Int) = with(viewBinding) {
        textTitle.text = block.title
        textDate.text = block.description

        with(rvItems) {
            adapter = this@RealEstateBaseStatisticBlockItem.adapter
            // Removing before adding keeps the decoration count from growing each time a recycled
            // view is bound again.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(GridItemDecoration())
        }
        adapter.update(block.statistics.map(::RealEstateBaseStatisticItem))
    }

    override fun initializeViewBinding(view: View) = ItemRealEstateBaseStatisticBlockBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_real_estate_base_statistic_block
}
