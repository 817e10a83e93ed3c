/*
 * Shows a titled description and shortens any description longer than maxDisplayLength. When text
 * is cut, a read-more link appears that passes the full title and description to the callback.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View

import androidx.core.view.isVisible

import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemNewBuildingAdvertisingTextBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingAdvertisingTextItem(
    private val title: String,
    private val description: String,
    private val maxDisplayLength: Int = 286,
    private val onReadMoreClickAction: (title: String, description: String) -> Unit
) : BindableItem<ItemNewBuildingAdvertisingTextBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_new_building_advertising_text
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingAdvertisingTextBinding {
        return ItemNewBuildingAdvertisingTextBinding.bind(view)
    }

    override fun bind(binding: ItemNewBuildingAdvertisingTextBinding, position: Int): Unit = with(binding) {
        textTitle.apply {
            text = title
            isVisible = text.isNotEmpty()
        }
        // Example with a 300-character description and the limit 286: the first 286 characters are
        // taken, then whitespace and dots are trimmed from both ends, then "..." is added, so the
        // result is at most 289 characters and never ends in four dots.
        textDescription.text = if (description.length > maxDisplayLength) {
            "${description.take(maxDisplayLength).trim().trim('.')}..."
        } else {
            description
        }
        textReadMore.apply {
            // This uses the same test as the truncation, so a description of exactly 286
            // characters is shown in full and has no link.
            isVisible = description.length > maxDisplayLength
            setSingleOnClickListener {
                onReadMoreClickAction.invoke(title, description)
            }
        }
    }
}
