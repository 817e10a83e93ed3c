/*
 * Shows a titled table of recent real estate transactions as one grid cell that holds a nested
 * list. bind fills the header labels from the table's columns. It then passes each row to a
 * private adapter as a RealEstateTransactionItem, so the header and the rows share the same date,
 * type and price order.
 */
package com.aldenex.coreui.items.statistic

import android.view.View
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticTable
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateLastTransactionsBinding

class RealEstateLastTransactionsItem(
    private val title: String,
    private val table: RealEstateStatisticTable,
) : BindableItem<ItemRealEstateLastTransactionsBinding>() {

    /**
     * Owned by this item and attached again to the nested RecyclerView on every bind; update
     * replaces its contents with the current rows.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.item_real_estate_last_transactions

    override fun initializeViewBinding(view: View): ItemRealEstateLastTransactionsBinding =
        ItemRealEstateLastTransactionsBinding.bind(view)

    override fun bind(binding: ItemRealEstateLastTransactionsBinding, position: Int) = with(binding) {
        textTitle.setText(title)
        // Columns are mapped by position, and only the first three are used. Extra columns are
        // ignored, and a missing one leaves that header's text unchanged.
        table.columns.forEachIndexed { index, column ->
            when (index) {
                0 -> textDate.setText(column)
                1 -> textType.setText(column)
                2 -> textPrice.setText(column)
            }
        }
        rvItems.adapter = adapter
        adapter.update(table.rows.map(::RealEstateTransactionItem))
    }

    /**
     * Takes half the grid width: a span count of 4 gives 2, and an odd count rounds down, so 3
     * gives 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2
}
