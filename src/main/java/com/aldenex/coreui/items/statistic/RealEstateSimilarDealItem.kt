/*
 * A list row that shows one similar deal as a title and a value. Each time the row is bound, the
 * two strings passed to the constructor go as they are into the layout's title and value text
 * views. No other part of the row changes.
 */
package com.aldenex.coreui.items.statistic

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateSimilarDealBinding

class RealEstateSimilarDealItem(
    private val title: String,
    private val description: String,
) : BindableItem<ItemRealEstateSimilarDealBinding>() {

    override fun getLayout(): Int = R.layout.item_real_estate_similar_deal

    override fun initializeViewBinding(view: View): ItemRealEstateSimilarDealBinding =
        ItemRealEstateSimilarDealBinding.bind(view)

    override fun bind(binding: ItemRealEstateSimilarDealBinding, position: Int) = with(binding) {
        textTitle.setText(title)
        textValue.setText(description)
    }
}
