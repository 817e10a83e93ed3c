/*
 * Groupie placeholder row for a single-line entry with icons. Each bind applies the default
 * settings to the shimmer container, not the root, and then starts it.
 */
package com.aldenex.coreui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSingleLineWithIconsLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object SingleLineWithIconsLoadingItem : BindableItem<ItemSingleLineWithIconsLoadingBinding>() {
    override fun getLayout() = R.layout.item_single_line_with_icons_loading

    /**
     * Only this singleton matches, so diffing keeps an existing placeholder row in place instead
     * of removing and reinserting it.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SingleLineWithIconsLoadingItem

    override fun initializeViewBinding(view: View) = ItemSingleLineWithIconsLoadingBinding.bind(view)

    override fun bind(binding: ItemSingleLineWithIconsLoadingBinding, position: Int) {
        with(binding.containerShimmer) {
            initDefaultSettings()
            startShimmer()
        }
    }
}
