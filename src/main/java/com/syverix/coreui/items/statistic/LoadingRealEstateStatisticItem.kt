/*
 * Groupie row that stands in for real-estate statistics while they load; binding the loading
 * layout runs initDefaultSettings and then starts the shimmer on its root view.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateStatisticLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

/**
 * Declared as an object, so every list that shows it shares this one item instance.
 */
object LoadingRealEstateStatisticItem : BindableItem<ItemRealEstateStatisticLoadingBinding>() {

    override fun bind(viewBinding: ItemRealEstateStatisticLoadingBinding, position: Int) {
        with(viewBinding.root) {
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun initializeViewBinding(view: View) = ItemRealEstateStatisticLoadingBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_real_estate_statistic_loading
}
