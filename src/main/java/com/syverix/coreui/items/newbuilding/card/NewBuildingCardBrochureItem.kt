/*
 * Shows one brochure file as a list row, with the file's name as the title and a tap that passes
 * the whole file to the caller's action. Rows are matched by file name, and a matched row is
 * redrawn only when its file URL changes.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.domain.SyverixFile
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardBrochureBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardBrochureItem(
    private val file: SyverixFile,
    private val onClickAction: (file: SyverixFile) -> Unit
) : BindableItem<ItemNewBuildingCardBrochureBinding>() {

    override fun bind(binding: ItemNewBuildingCardBrochureBinding, position: Int) = with(binding) {
        root.setSingleOnClickListener { onClickAction(file) }
        textTitle.text = file.name
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardBrochureBinding = ItemNewBuildingCardBrochureBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is NewBuildingCardBrochureItem) {
            other.file.name == file.name
        } else {
            false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Groupie compares contents only for pairs that isSameAs matched, so the cast meets a
        // brochure item; equal URLs on a same-named file mean no rebind.
        return (other as NewBuildingCardBrochureItem).file.url == file.url
    }

    override fun getLayout(): Int = R.layout.item_new_building_card_brochure
}
