/*
 * Binds one amenity row, showing the feature's name and icon. It also sets the diff rules for the
 * parent adapter: two rows are the same item when their slugs match. Their content is equal when
 * the name and icon URL also match, so a row with an unchanged slug is rebound only when one of
 * these changes.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View

import com.syverix.domain.newbuilding.NewBuildingFeature
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemNewBuildingCardAmenitiesFeatureBinding

class NewBuildingCardAmenitiesFeatureItem(
    private val feature: NewBuildingFeature
) : BindableItem<ItemNewBuildingCardAmenitiesFeatureBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_card_amenities_feature
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardAmenitiesFeatureBinding {
        return ItemNewBuildingCardAmenitiesFeatureBinding.bind(view)
    }

    override fun bind(binding: ItemNewBuildingCardAmenitiesFeatureBinding, position: Int) {
        binding.textTitle.text = feature.name
        // The icon URL goes straight to setImageURI without any null check.
        binding.iconPreview.setImageURI(feature.iconUrl)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // A row of any other item class is never the same item.
        if (other !is NewBuildingCardAmenitiesFeatureItem) return false
        return other.feature.slug == feature.slug
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The unchecked cast depends on DiffUtil comparing contents only after isSameAs returned
        // true, which requires this class.
        other as NewBuildingCardAmenitiesFeatureItem
        return other.feature.name == feature.name && other.feature.iconUrl == feature.iconUrl
    }
}
