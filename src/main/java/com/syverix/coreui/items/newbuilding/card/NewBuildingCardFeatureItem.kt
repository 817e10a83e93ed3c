/*
 * Shows one title and value row of a new-building card on a background color resource that
 * defaults to transparent.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingFeatureBinding
import tj.somon.somontj.extension.color

class NewBuildingCardFeatureItem(
    private val title: String,
    private val value: String,
    private val backgroundColorRes: Int = R.color.transparent
) : BindableItem<ItemNewBuildingFeatureBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_feature
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingFeatureBinding {
        return ItemNewBuildingFeatureBinding.bind(view)
    }

    /**
     * Identity and content both compare title and value only, so a row whose text changes counts
     * as a different item, and backgroundColorRes plays no part in either check.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is NewBuildingCardFeatureItem) {
            false
        } else {
            other.title == title && other.value == value
        }
    }

    /**
     * Relies on being called only for pairs that isSameAs accepted, which has already checked the
     * type.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as NewBuildingCardFeatureItem

        return other.title == title && other.value == value
    }

    override fun bind(viewBinding: ItemNewBuildingFeatureBinding, position: Int) {
        viewBinding.root.setBackgroundColor(viewBinding.root.context.color(backgroundColorRes))

        viewBinding.textTitle.text = title
        viewBinding.textValue.text = value
    }
}
