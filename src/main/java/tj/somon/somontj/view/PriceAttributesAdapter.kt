/*
 * Shows price attribute types in a RecyclerView, inflating one row layout per item and handing
 * each row its item plus the current listener. ListAdapter diffs each submitted list with
 * DiffCallback, matching items by their concrete class and rebinding a matched row only when
 * isChecked differs.
 */
package tj.somon.somontj.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.syverix.jacars.R
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.view.util.AdPriceAttributesListener

class PriceAttributesAdapter : ListAdapter<PriceAttributeType, PriceTypeHolder>(DiffCallback()) {

    private var itemListener: AdPriceAttributesListener? = null

    /**
     * Rows already on screen keep the listener they were bound with; a new listener reaches a row
     * only when that row is next bound.
     */
    fun setItemListener(itemListener: AdPriceAttributesListener?) {
        this.itemListener = itemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceTypeHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.price_attribute_item, parent, false)
        return PriceTypeHolder(view)
    }

    override fun onBindViewHolder(holder: PriceTypeHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemListener)
    }

    private class DiffCallback : DiffUtil.ItemCallback<PriceAttributeType>() {

        override fun areItemsTheSame(oldItem: PriceAttributeType,
                                     newItem: PriceAttributeType
        ): Boolean {
            // Identity is the runtime class, so two items of the same class in one list count as
            // the same entry.
            return oldItem.javaClass.canonicalName == newItem.javaClass.canonicalName
        }

        override fun areContentsTheSame(oldItem: PriceAttributeType,
                                        newItem: PriceAttributeType
        ): Boolean {
            // Only isChecked is compared; other changed fields on a matched item do not cause a
            // rebind.
            return oldItem.isChecked == newItem.isChecked
        }
    }
}
