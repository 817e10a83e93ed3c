/*
 * Shows one location feature of a new building as a list row with a title, an optional description
 * and an icon. Groupie treats two rows as the same item when their feature slugs match, and
 * redraws a matched row only when its name, description or icon URL changed.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardLocationFeatureBinding

class NewBuildingCardLocationFeatureItem(
    private val feature: NewBuildingLocationFeature,
) : BindableItem<ItemNewBuildingCardLocationFeatureBinding>() {
    override fun getLayout(): Int = R.layout.item_new_building_card_location_feature
    override fun isSameAs(other: Item<*>): Boolean =
        other is NewBuildingCardLocationFeatureItem && other.feature.slug == feature.slug

    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as NewBuildingCardLocationFeatureItem).run {
            feature.name == this@NewBuildingCardLocationFeatureItem.feature.name &&
                    feature.description == this@NewBuildingCardLocationFeatureItem.feature.description &&
                    feature.iconUrl == this@NewBuildingCardLocationFeatureItem.feature.iconUrl
        }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardLocationFeatureBinding =
        ItemNewBuildingCardLocationFeatureBinding.bind(view)

    /**
     * The description text is set even when it is empty, but the view is then hidden so the row
     * leaves no blank gap. The icon is set straight from its URL string.
     */
    override fun bind(binding: ItemNewBuildingCardLocationFeatureBinding, position: Int) {
        binding.textTitle.text = feature.name

        binding.textDescription.apply {
            text = feature.description
            isVisible = feature.description.isNotEmpty()
        }

        binding.iconPreview.setImageURI(feature.iconUrl)
    }
}
