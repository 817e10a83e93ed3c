/*
 * Binds a single action button: a title from the caller, an optional drawable resource as its
 * icon, and a click callback that takes no arguments.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.annotation.DrawableRes
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingButtonBinding
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardButtonItem(
    private val title: String,
    @DrawableRes private val iconRes: Int?,
    private val onClickAction: () -> Unit
) : BindableItem<ItemNewBuildingButtonBinding>() {

    /**
     * Every bind rewrites the text, icon and listener, so a recycled view keeps nothing from the
     * item it showed before.
     */
    override fun bind(binding: ItemNewBuildingButtonBinding, position: Int) = with(binding) {
        btnAction.text = title
        // A null iconRes clears any icon the button showed before.
        btnAction.icon = iconRes?.let { icon -> root.context.drawable(icon) }
        btnAction.setSingleOnClickListener { onClickAction() }
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingButtonBinding {
        return ItemNewBuildingButtonBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_new_building_button
}
