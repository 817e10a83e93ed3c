/*
 * Binds one new building into a gallery card. It loads the building's first image with a
 * placeholder, fills the title and description, and hands the bound building back to the owner
 * when the card is tapped.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View

import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemNewBuildingGalleryItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingGalleryItem(
    private val newBuilding: NewBuilding,
    private val onClickAction: (NewBuilding) -> Unit
) : BindableItem<ItemNewBuildingGalleryItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_gallery_item
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingGalleryItemBinding {
        return ItemNewBuildingGalleryItemBinding.bind(view)
    }

    override fun bind(binding: ItemNewBuildingGalleryItemBinding, position: Int) = with(binding) {
        // The whole card is the tap target, and the callback gets the building bound here.
        root.setSingleOnClickListener {
            onClickAction.invoke(newBuilding)
        }

        // An empty images list gives a null model, so the placeholder stays instead of a photo.
        GlideSyverix.with(root)
            .load(newBuilding.images.firstOrNull())
            .optionalCenterCrop()
            .placeholder(R.drawable.photo_placeholder)
            .into(iconPreview)

        textTitle.text = newBuilding.title
        textDescription.text = newBuilding.description
    }
}
