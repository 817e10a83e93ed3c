/*
 * Keeps its own copy of the photo list, which swapItems replaces as a whole and onItemMove
 * reorders in place during a drag. Row changes reach the RecyclerView either as a DiffUtil result
 * or as notifyItemMoved. The listener may be null, and it receives each drag start and each new
 * order as a separate list.
 */
package tj.somon.somontj.presentation.createadvert.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import net.syverix.jacars.R
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.utils.ItemTouchHelperAdapter

/**
 * The advert's photos in their shown order. A long press starts dragging a photo; each move is
 * reported with the whole new order.
 */
class AdImageAdapter(
    private val listening: ImageAdapterListening?,
) : RecyclerView.Adapter<ImageHolder>(), ItemTouchHelperAdapter {

    private val items = mutableListOf<AdImage>()

    fun swapItems(newItems: List<AdImage>) {
        // A fixed copy of the current order, which the diff compares against newItems.
        val old = items.toList()
        val callback = ImageDiffUtilsCallback()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                callback.areItemsTheSame(old[oldPosition], newItems[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                callback.areContentsTheSame(old[oldPosition], newItems[newPosition])
        })
        // The list is replaced before the updates are dispatched, so when the RecyclerView reacts
        // it already reads the new rows.
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_item, parent, false), listening)

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind, so a recycled row always drags the holder it
        // now belongs to.
        holder.itemView.setOnLongClickListener {
            listening?.onStartDrag(holder)
            true
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Moving from 1 to 3 swaps 1 with 2 and then 2 with 3, so A,B,C,D becomes A,C,D,B: the
        // item moves one step at a time while the items it passes shift back by one. An upward
        // move mirrors this.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) Collections.swap(items, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(items, i, i - 1)
        }
        notifyItemMoved(fromPosition, toPosition)
        // A copy is sent, so the list the listener holds stays fixed while later moves change
        // items.
        listening?.onItemMoved(items.toList())
        return true
    }
}
