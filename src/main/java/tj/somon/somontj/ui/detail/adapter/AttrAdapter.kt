/*
 * Shows a list of label/value attribute rows in a RecyclerView, each inflated from a paragraph
 * layout, with an optional divider and one shared long-press listener. Submitted lists are diffed
 * by ItemListDiffCallback, which counts two rows as the same item only when both label and value
 * match.
 */
package tj.somon.somontj.ui.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.syverix.jacars.R

class AttrAdapter(
    private val listener: View.OnLongClickListener
) : ListAdapter<AdAttributeItem, RecyclerView.ViewHolder>(ItemListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ad_item_paragraph, parent, false)
        )
    }

    /**
     * The views are looked up by id on every bind because ViewHolder keeps no references. The same
     * listener goes on every row, so it tells rows apart by the view it receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(tj.somon.somontj.R.id.adItemParagraphName).text = item.label
        holder.itemView.findViewById<TextView>(tj.somon.somontj.R.id.adItemParagraphValue).text = item.value
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        holder.itemView.findViewById<View>(tj.somon.somontj.R.id.viewDivider).visibility =
            if (item.isDividerShow) View.VISIBLE else View.GONE
        holder.itemView.setOnLongClickListener(listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemListDiffCallback : DiffUtil.ItemCallback<AdAttributeItem>() {

        override fun areItemsTheSame(oldItem: AdAttributeItem, newItem: AdAttributeItem): Boolean {
            // Identity uses both label and value, so ("Year", "2010") becoming ("Year", "2011")
            // counts as a different item, and DiffUtil handles it as a removal plus an insertion
            // rather than an in-place change.
            return oldItem.label == newItem.label && oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: AdAttributeItem,
            newItem: AdAttributeItem
        ): Boolean {
            return oldItem.label == newItem.label && oldItem.value == newItem.value
        }
    }
}
