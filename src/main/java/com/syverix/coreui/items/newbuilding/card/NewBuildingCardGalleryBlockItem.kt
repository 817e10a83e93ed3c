/*
 * Shows a titled gallery of image URLs as a nested list of NewBuildingCardGalleryItem rows inside
 * one card item. Every tap passes the handler both the full image list and the tapped URL.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardGalleryBlockBinding
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class NewBuildingCardGalleryBlockItem(
    private val title: String,
    private val images: List<String>,
    private val onClickAction: (List<String>, String) -> Unit
) : BindableItem<ItemNewBuildingCardGalleryBlockBinding>() {

    /**
     * Owned by this item and reused across binds; each bind replaces its whole contents.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int {
        return R.layout.item_new_building_card_gallery_block
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardGalleryBlockBinding {
        return ItemNewBuildingCardGalleryBlockBinding.bind(view)
    }

    override fun bind(viewBinding: ItemNewBuildingCardGalleryBlockBinding, position: Int) {
        viewBinding.textTitle.text = title
        viewBinding.textTitle.isVisible = title.isNotEmpty()
        viewBinding.rvItems.adapter = adapter

        // Each image is followed by a spacer, so three URLs give six rows with a spacer last, and
        // an empty list clears the nested list.
        val adapterItems = mutableListOf<Item<*>>().apply {
            images.forEach {
                add(
                    NewBuildingCardGalleryItem(it) { url ->
                        onClickAction(images, url)
                    }
                )
                add(SpaceItem(null, R.dimen.size_2x))
            }
        }

        adapter.update(adapterItems)
    }
}
