/*
 * Shows selectable radius options, highlights one position and reports each selection to a
 * listener along with a camera-move flag. Taps, select by radius size and outside callers all go
 * through selectPosition, which redraws the old and new rows and then calls the listener. unselect
 * clears the highlight without notifying the listener. setEnabled only affects rows bound after
 * the call.
 */
package tj.somon.somontj.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemLocationRadiusBinding
import tj.somon.somontj.model.LocationRadius
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class RadiusAdapter :
    ListAdapter<LocationRadius, RadiusAdapter.RadiusHolder>(RadiusDiffCallback()) {

    private var listener: ((LocationRadius, cameraMove: Boolean) -> Unit)? = null
    /**
     * Starts at 0, so the first row shows as selected before any call, and it becomes NO_POSITION
     * (-1) after unselect.
     */
    var selectedPosition = 0
        private set
    private var isEnabled = true

    fun setListener(listener: ((LocationRadius, cameraMove: Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadiusHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_location_radius, parent, false)
        return RadiusHolder(view)
    }

    override fun onBindViewHolder(holder: RadiusHolder, position: Int) {
        holder.binding.text.text = getItem(position).name
        holder.binding.text.isSelected = position == selectedPosition
        holder.binding.root.isEnabled = isEnabled
        holder.binding.text.isEnabled = isEnabled

        holder.binding.root.setSingleOnClickListener {
            val clickedPosition = holder.absoluteAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                selectPosition(clickedPosition)
            }
        }
    }

    fun unselect() {
        notifyItemChanged(selectedPosition)
        selectedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(selectedPosition)
    }

    fun select(radius: Int, cameraMove: Boolean = true) {
        // Matches on size, the same key the diff callback uses for identity; a size missing from
        // the list is ignored and leaves the selection unchanged.
        val position = currentList.indexOfFirst { it.size == radius }
        if (position != -1) {
            selectPosition(position, cameraMove)
        }
    }

    fun selectPosition(newPosition: Int, cameraMove: Boolean = true) {
        notifyItemChanged(selectedPosition)
        selectedPosition = newPosition
        notifyItemChanged(selectedPosition)
        // The listener receives the item at the new position, so newPosition must lie within the
        // current list.
        listener?.invoke(getItem(selectedPosition), cameraMove)
    }

    fun getSelectedItem(): LocationRadius? {
        // Covers NO_POSITION after unselect and an index left stale after the list shrinks.
        if (selectedPosition < 0 || selectedPosition >= itemCount) {
            return null
        }

        return getItem(selectedPosition)
    }

    class RadiusHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLocationRadiusBinding.bind(itemView)
    }

    class RadiusDiffCallback : DiffUtil.ItemCallback<LocationRadius>() {

        override fun areItemsTheSame(oldItem: LocationRadius, newItem: LocationRadius): Boolean {
            return oldItem.size == newItem.size
        }

        override fun areContentsTheSame(oldItem: LocationRadius, newItem: LocationRadius): Boolean {
            return oldItem.name == newItem.name
        }
    }

}
