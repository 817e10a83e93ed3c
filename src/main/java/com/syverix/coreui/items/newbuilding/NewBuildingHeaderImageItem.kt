/*
 * Shows a single image from a nullable URL string and reports taps with that same URL. bind sets
 * the image on iconPreview. unbind detaches its controller and clears the image, so a recycled
 * view does not keep the previous image.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemNewBuildingHeaderImageBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingHeaderImageItem(
    private val url: String?,
    private val onClickAction: (String?) -> Unit
) : BindableItem<ItemNewBuildingHeaderImageBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_header_image
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingHeaderImageBinding {
        return ItemNewBuildingHeaderImageBinding.bind(view)
    }

    override fun bind(binding: ItemNewBuildingHeaderImageBinding, position: Int) {
        binding.iconPreview.apply {
            setSingleOnClickListener {
                // The URL is passed through unchanged, including null.
                onClickAction.invoke(url)
            }
            setImageURI(url)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemNewBuildingHeaderImageBinding>) {
        super.unbind(viewHolder)

        val previewImageView = viewHolder.binding.iconPreview

        // The controller is detached before the image is cleared, so the old request is released
        // before the view is reused.
        previewImageView.controller?.onDetach()
        // The cast selects the String overload of setImageURI, because a bare null would be
        // ambiguous between overloads.
        previewImageView.setImageURI(null as String?)
    }
}
