/*
 * List item that loads a Vin's preview image into the photo-edit layout through the Glide helper.
 * Equality, hashing and the string form all follow the wrapped Vin, so items wrapping equal Vin
 * values compare as equal.
 */
package com.aldenex.coreui.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdEditPhotoItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.advert.Vin

class VinItem(private val vin: Vin) : BindableItem<AdEditPhotoItemBinding>() {

    override fun getLayout(): Int = R.layout.ad_edit_photo_item

    override fun initializeViewBinding(view: View) = AdEditPhotoItemBinding.bind(view)

    override fun bind(binding: AdEditPhotoItemBinding, position: Int) {
        with(binding) {
            GlideSyverix.with(root).load(vin.previewImage).into(image)
        }
    }

    /**
     * Two items are equal exactly when their Vin values are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VinItem) return false
        if (vin != other.vin) return false
        return true
    }

    override fun hashCode(): Int = vin.hashCode()

    override fun toString(): String = "VinItem(vin=$vin)"
}
