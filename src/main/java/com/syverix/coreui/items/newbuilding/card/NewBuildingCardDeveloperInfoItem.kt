/*
 * Shows one label and value pair about the developer as a row of two texts.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardDeveloperInfoBinding

class NewBuildingCardDeveloperInfoItem(
    private val info: String,
    private val value: String
) : BindableItem<ItemNewBuildingCardDeveloperInfoBinding>() {

    /**
     * Both texts are set on every bind, so a recycled row shows only this item's pair; the item
     * keeps no other state.
     */
    override fun bind(binding: ItemNewBuildingCardDeveloperInfoBinding, position: Int) = with(binding) {
        textDeveloperInfo.text = info
        textDeveloperValue.text = value
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardDeveloperInfoBinding {
        return ItemNewBuildingCardDeveloperInfoBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_new_building_card_developer_info
}
