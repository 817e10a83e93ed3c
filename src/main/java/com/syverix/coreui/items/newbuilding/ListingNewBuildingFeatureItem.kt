/*
 * Shows one listing feature as an icon loaded from iconUrl next to a text value.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemListingFeatureBinding

class ListingNewBuildingFeatureItem(
    private val iconUrl: String?,
    private val value: String
) : BindableItem<ItemListingFeatureBinding>() {

    override fun bind(binding: ItemListingFeatureBinding, position: Int) {
        binding.iconImage.setImageURI(iconUrl)
        binding.textValue.text = value
    }

    override fun initializeViewBinding(view: View): ItemListingFeatureBinding =
        ItemListingFeatureBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_listing_feature

    /**
     * Rows are identified by iconUrl, so two features sharing an icon URL, or both having none,
     * count as the same row whose content is then judged by value alone.
     */
    override fun isSameAs(other: Item<*>): Boolean = when {
        other !is ListingNewBuildingFeatureItem -> false
        else -> other.iconUrl == iconUrl
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as ListingNewBuildingFeatureItem).value == value
}
