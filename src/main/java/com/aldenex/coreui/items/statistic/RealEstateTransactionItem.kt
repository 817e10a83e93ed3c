/*
 * Shows a single transaction row as date, type and price text. These follow the same column order
 * that RealEstateLastTransactionsItem uses for its headers, and that class creates one of these
 * items per table row. The row is only read, never changed.
 */
package com.aldenex.coreui.items.statistic

import android.view.View
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticRow
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateTransactionBinding

class RealEstateTransactionItem(
    private val row: RealEstateStatisticRow,
) : BindableItem<ItemRealEstateTransactionBinding>() {

    override fun getLayout(): Int = R.layout.item_real_estate_transaction

    override fun initializeViewBinding(view: View): ItemRealEstateTransactionBinding =
        ItemRealEstateTransactionBinding.bind(view)

    override fun bind(binding: ItemRealEstateTransactionBinding, position: Int) = with(binding) {
        textDate.setText(row.date)
        textType.setText(row.type)
        textPrice.setText(row.price)
    }
}
