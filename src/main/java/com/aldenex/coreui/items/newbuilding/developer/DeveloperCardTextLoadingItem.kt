/*
 * A placeholder list row for a developer card's text while it loads. Binding only runs
 * initDefaultSettings on the root view and then starts its shimmer animation; the row holds no
 * data.
 */
package com.aldenex.coreui.items.newbuilding.developer

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemDeveloperCardTextLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

/**
 * Declared as an object, so one shared instance serves every place this placeholder is shown.
 */
object DeveloperCardTextLoadingItem : BindableItem<ItemDeveloperCardTextLoadingBinding>() {

    override fun getLayout(): Int = R.layout.item_developer_card_text_loading

    override fun initializeViewBinding(view: View): ItemDeveloperCardTextLoadingBinding =
        ItemDeveloperCardTextLoadingBinding.bind(view)

    override fun bind(binding: ItemDeveloperCardTextLoadingBinding, position: Int) {
        binding.root.run {
            initDefaultSettings()
            startShimmer()
        }
    }
}
