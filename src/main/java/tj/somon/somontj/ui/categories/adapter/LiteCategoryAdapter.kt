/*
 * Shows a list of LiteCategory values in a RecyclerView, where each item is either a loading
 * placeholder row or a clickable category row. getItemViewType picks the row kind from the item's
 * id, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes the
 * same item to whichever holder was created. Lists submitted to the adapter are diffed by
 * LiteCategoryDiffCallback, and the click lambda from the constructor reaches only category rows.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import net.syverix.jacars.R

import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.categories.adapter.holders.LiteCategoryVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingLiteCategoryVH

class LiteCategoryAdapter(
    private val onCategoryClick: (LiteCategory) -> Unit
) : ListAdapter<LiteCategory, ViewHolder>(LiteCategoryDiffCallback()) {

    /**
     * Only the two constants returned by getItemViewType can arrive here; any other value throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val view = inflater.inflate(R.layout.loading_lite_category_item, parent, false)
                LoadingLiteCategoryVH(view)
            }
            VIEW_TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.lite_category_item, parent, false)
                LiteCategoryVH(view, onCategoryClick)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
        is LiteCategoryVH -> holder.bind(getItem(position))
        is LoadingLiteCategoryVH -> holder.bind(getItem(position))
        else -> {}
    }

    /**
     * An item whose id equals -999 gets the loading layout, while every other id, including other
     * negative ids, gets a normal category row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).id == -999) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    class LiteCategoryDiffCallback : DiffUtil.ItemCallback<LiteCategory>() {
        override fun areItemsTheSame(oldItem: LiteCategory, newItem: LiteCategory): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only the image URL, image resource and server order are compared, so a change to any
         * other field of an item with the same id leaves its row unbound.
         */
        override fun areContentsTheSame(oldItem: LiteCategory, newItem: LiteCategory): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
                    && oldItem.imageRes == newItem.imageRes
                    && oldItem.serverOrder == newItem.serverOrder
        }
    }

    private companion object {
        const val VIEW_TYPE_LOADING = 1

        const val VIEW_TYPE_ITEM = 2
    }

}
