/*
 * Shows a description string as is in one text view, with no title, truncation or click handling.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemAdvertisingTextFullTextBinding

class AdvertisingTextFullTextItem(
    private val description: String
) : BindableItem<ItemAdvertisingTextFullTextBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_advertising_text_full_text
    }

    override fun initializeViewBinding(view: View): ItemAdvertisingTextFullTextBinding {
        return ItemAdvertisingTextFullTextBinding.bind(view)
    }

    override fun bind(binding: ItemAdvertisingTextFullTextBinding, position: Int) {
        binding.textAdvertising.text = description
    }
}
