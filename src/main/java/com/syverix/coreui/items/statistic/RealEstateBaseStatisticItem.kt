/*
 * Groupie grid cell that shows one statistic's title and description; getSpanSize gives it half
 * the grid's span count, so two cells share each row.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import com.syverix.domain.newbuilding.statistic.RealEstateBaseStatistic
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateBaseStatisticBinding

class RealEstateBaseStatisticItem(
    private val baseStatistic: RealEstateBaseStatistic,
) : BindableItem<ItemRealEstateBaseStatisticBinding>() {

    override fun bind(
        viewBinding: ItemRealEstateBaseStatisticBinding,
        position: Int
    ) = with(viewBinding) {
        textTitle.text = baseStatistic.title
        textValue.text = baseStatistic.description
    }

    override fun initializeViewBinding(view: View) = ItemRealEstateBaseStatisticBinding.bind(view)

    /**
     * Integer division, e.g. a span count of 4 gives 2 and a span count of 3 gives 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2

    override fun getLayout(): Int = R.layout.item_real_estate_base_statistic
}
