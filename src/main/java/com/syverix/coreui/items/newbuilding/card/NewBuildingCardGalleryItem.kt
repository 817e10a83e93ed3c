/*
 * Displays one gallery image loaded from a URL and reports that URL through onClickAction when
 * tapped.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardGalleryBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardGalleryItem(
    private val url: String,
    private val onClickAction: (String) -> Unit
) : BindableItem<ItemNewBuildingCardGalleryBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_card_gallery
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardGalleryBinding {
        return ItemNewBuildingCardGalleryBinding.bind(view)
    }

    override fun bind(viewBinding: ItemNewBuildingCardGalleryBinding, position: Int) {
        // The placeholder drawable shows while the image loads; unlike centerCrop,
        // optionalCenterCrop skips resource types it cannot transform instead of failing.
        GlideSyverix.with(viewBinding.root)
            .load(url)
            .optionalCenterCrop()
            .placeholder(R.drawable.photo_placeholder)
            .into(viewBinding.iconGallery)

        // The listener is set again on each bind, so a recycled view reports the URL of the item
        // bound to it now.
        viewBinding.root.setSingleOnClickListener {
            onClickAction(url)
        }
    }
}
