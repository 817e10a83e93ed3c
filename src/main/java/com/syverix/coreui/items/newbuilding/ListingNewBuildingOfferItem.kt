/*
 * Renders one offer of a new building as a price plus a row of feature items, each built from a
 * feature's icon URL and name. A tap on a feature goes to the parent's click callback. DiffUtil
 * matches offers by id and then compares the price and the features.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemListingApartmentBinding
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class ListingNewBuildingOfferItem(
    private val offer: NewBuildingOffer,
    private val onClickAction: () -> Unit
) : BindableItem<ItemListingApartmentBinding>() {

    /**
     * Made once per item; a tap on any feature calls the parent's click callback.
     */
    private val featureAdapter = GroupieAdapter()
        .apply {
            setOnItemClickListener { _, _ ->
                onClickAction.invoke()
            }
        }

    override fun bind(viewBinding: ItemListingApartmentBinding, position: Int) {
        val decoration = SpaceItemDecoration(
            0,
            0,
            viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.size_2x),
            0
        )
        with(viewBinding.rvFeatures) {
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
            adapter = featureAdapter
        }

        viewBinding.textPrice.text = offer.price
        // Each feature becomes one feature item showing its icon URL and name.
        featureAdapter.update(offer.features.map {
            ListingNewBuildingFeatureItem(
                iconUrl = it.iconUrl,
                value = it.name
            )
        })
    }

    override fun getLayout(): Int = R.layout.item_listing_apartment

    override fun initializeViewBinding(view: View): ItemListingApartmentBinding {
        return ItemListingApartmentBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ListingNewBuildingOfferItem) {
            return false
        }
        // Offers match by id; a change in price or features is then left to hasSameContentAs.
        return other.offer.id == offer.id
    }

    /**
     * The cast assumes isSameAs already matched. Features are compared as joined strings of icon
     * URLs and of names, so order matters: features A then B differ from B then A.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = with(other as ListingNewBuildingOfferItem) {
        this.offer.price == this@ListingNewBuildingOfferItem.offer.price
                && this.offer.features.joinToString(transform = { it.iconUrl }) == this@ListingNewBuildingOfferItem.offer.features.joinToString(transform = { it.iconUrl })
                && this.offer.features.joinToString(transform = { it.name }) == this@ListingNewBuildingOfferItem.offer.features.joinToString(transform = { it.name })
    }
}
