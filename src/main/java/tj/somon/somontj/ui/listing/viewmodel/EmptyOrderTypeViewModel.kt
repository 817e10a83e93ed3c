/*
 * Supplies a FastAdapter item with no data that only inflates the empty-order-type layout, and its
 * holder binds and unbinds nothing.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import net.syverix.jacars.R

class EmptyOrderTypeViewModel : AbstractItem<EmptyOrderTypeViewModel, EmptyOrderTypeViewModel.ViewHolder>() {

    override val layoutRes = R.layout.empty_order_type_item
    override val type = R.id.empty_order_type_item_id

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(private val containerView: View) :
        FastAdapter.ViewHolder<EmptyOrderTypeViewModel>(containerView) {

        // There is nothing to fill in: the inflated layout is shown as it is, and unbinding
        // likewise has no state to clear.
        override fun bindView(item: EmptyOrderTypeViewModel, payloads: List<Any>) = Unit

        override fun unbindView(item: EmptyOrderTypeViewModel) = Unit
    }
}
