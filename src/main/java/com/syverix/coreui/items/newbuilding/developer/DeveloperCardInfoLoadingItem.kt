/*
 * Shows a shimmer placeholder row while developer card info loads. Because it is an object, every
 * list uses the same single item instance. Each bind applies initDefaultSettings to the root view
 * and then starts its shimmer.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemDeveloperCardInfoLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object DeveloperCardInfoLoadingItem : BindableItem<ItemDeveloperCardInfoLoadingBinding>() {
    override fun bind(binding: ItemDeveloperCardInfoLoadingBinding, position: Int) {
        binding.apply {
            root.apply {
                initDefaultSettings()
                startShimmer()
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_developer_card_info_loading

    override fun initializeViewBinding(view: View): ItemDeveloperCardInfoLoadingBinding {
        return ItemDeveloperCardInfoLoadingBinding.bind(view)
    }
}
