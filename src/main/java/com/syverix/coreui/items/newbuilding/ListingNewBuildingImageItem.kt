/*
 * Shows one new-building image from imageUrl and releases it when the row is unbound.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingImageBinding

class ListingNewBuildingImageItem(
    private val imageUrl: String,
) : BindableItem<ItemNewBuildingImageBinding>() {
    override fun getLayout() = R.layout.item_new_building_image

    override fun initializeViewBinding(view: View) = ItemNewBuildingImageBinding.bind(view)


    override fun bind(binding: ItemNewBuildingImageBinding, position: Int) {
        binding.iconPreview.setImageURI(imageUrl)
    }

    /**
     * Detaching the view's controller and clearing the URI lets a recycled row drop the previous
     * image; the cast selects the String overload of setImageURI.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemNewBuildingImageBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.iconPreview.apply {
            controller?.onDetach()
            setImageURI(null as String?)
        }
    }

}
