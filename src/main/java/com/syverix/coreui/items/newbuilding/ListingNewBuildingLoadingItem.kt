/*
 * Shows a shimmering placeholder row in the new-building listing while content loads. Each bind
 * applies the default shimmer settings and starts the animation.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemListingNewBuildingLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object ListingNewBuildingLoadingItem : BindableItem<ItemListingNewBuildingLoadingBinding>() {

    override fun bind(viewBinding: ItemListingNewBuildingLoadingBinding, position: Int) {
        with(viewBinding.containerShimmer) {
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun getLayout(): Int = R.layout.item_listing_new_building_loading

    override fun initializeViewBinding(view: View): ItemListingNewBuildingLoadingBinding {
        return ItemListingNewBuildingLoadingBinding.bind(view)
    }

    /**
     * Since this is a single object, any loading item matches any other, so DiffUtil keeps the
     * same placeholder row.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is ListingNewBuildingLoadingItem
}
