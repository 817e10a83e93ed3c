/*
 * A placeholder row for feature data that is still loading, whose root view runs a shimmer
 * animation.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingFeatureLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

/**
 * Declared as an object, so every loading row in any list is this one instance.
 */
object NewBuildingCardLoadingFeatureItem : BindableItem<ItemNewBuildingFeatureLoadingBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_feature_loading
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingFeatureLoadingBinding {
        return ItemNewBuildingFeatureLoadingBinding.bind(view)
    }

    override fun bind(viewBinding: ItemNewBuildingFeatureLoadingBinding, position: Int) {
        with(viewBinding.root) {
            // The default settings are applied before startShimmer, so the animation starts with
            // them.
            initDefaultSettings()
            startShimmer()
        }
    }
}
