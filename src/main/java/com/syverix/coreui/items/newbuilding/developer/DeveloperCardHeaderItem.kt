/*
 * Renders the header of a developer card in a Groupie list. GlideSyverix loads the logo, the logo
 * background is painted from the color string, and the preview image is shown or hidden depending
 * on whether a preview URI was given. Two headers count as the same item only when logo, preview
 * and color all match, and the content check uses those same three fields.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.graphics.Color
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ItemDeveloperCardHeaderBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix

class DeveloperCardHeaderItem(
    private val logo: String,
    private val preview: String,
    private val color: String,
) : BindableItem<ItemDeveloperCardHeaderBinding>() {

    override fun bind(binding: ItemDeveloperCardHeaderBinding, position: Int) {
        binding.apply {
            root.apply {
                GlideSyverix.with(root).load(logo).into(iconLogo)
                if (color.isNotEmpty()) {
                    try {
                        // Color.parseColor throws on strings it cannot parse, such as "blue1". The
                        // catch below then falls back to the greyscale background with the shadow
                        // shown, which matches the empty-color case.
                        iconLogo.setBackgroundColor(Color.parseColor(color))
                        // The shadow shows only when the lowercased color is in
                        // Environment.getCompatibleColors(). For example, "#FFFFFF" is looked up
                        // as "#ffffff".
                        iconLogoShadow.visibility = if (Environment.getCompatibleColors().contains(color.lowercase())) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        iconLogo.setBackgroundColor(root.context.color(R.color.greyscale_0))
                        iconLogoShadow.visibility = View.VISIBLE
                    }
                } else {
                    iconLogo.setBackgroundColor(root.context.color(R.color.greyscale_0))
                    iconLogoShadow.visibility = View.VISIBLE
                }
                if (preview.isNotEmpty()) {
                    iconPreview.visibility = View.VISIBLE
                    iconPreview.setImageURI(preview)
                } else {
                    // Clearing the image before hiding it stops a recycled view from keeping the
                    // previous item's preview. The cast picks the String-typed overload of
                    // setImageURI.
                    iconPreview.setImageURI(null as String?)
                    iconPreview.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_developer_card_header

    override fun initializeViewBinding(view: View): ItemDeveloperCardHeaderBinding {
        return ItemDeveloperCardHeaderBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is DeveloperCardHeaderItem) {
            other.logo == logo &&
                    other.preview == preview &&
                    other.color == color
        } else false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The unchecked cast relies on DiffUtil comparing contents only after isSameAs returned
        // true, and isSameAs is true only for a DeveloperCardHeaderItem.
        val item = other as DeveloperCardHeaderItem
        return item.logo == logo &&
                item.preview == preview &&
                item.color == color
    }
}
