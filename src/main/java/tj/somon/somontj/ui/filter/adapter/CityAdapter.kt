/*
 * Shows a list of Place entries by name and reports the tapped entry to one settable listener.
 * Rows are diffed by type and, for LocationModel, by its filter id, while contents are compared
 * only by name.
 */
package tj.somon.somontj.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCityBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.equalsValuesBy

class CityAdapter : ListAdapter<Place, CityAdapter.CityHolder>(CityDiffCallback()) {

    private var listener: ((Place) -> Unit)? = null

    fun setListener(listener: ((Place) -> Unit)?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        holder.binding.text.text = getItem(position).name
        holder.itemView.setSingleOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so a
            // row that has moved still reports its current item; NO_POSITION means the holder is
            // no longer tied to an item.
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                listener?.invoke(getItem(holder.absoluteAdapterPosition))
            }
        }
    }

    class CityHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCityBinding.bind(itemView)
    }

    class CityDiffCallback : DiffUtil.ItemCallback<Place>() {

        override fun areItemsTheSame(oldItem: Place, newItem: Place): Boolean {
            // Types must match first, and a matching type is assumed to mean newItem is also a
            // LocationModel. AllModel and MyLocationModel entries of equal type always count as
            // the same item, and any other Place never does.
            return oldItem.type == newItem.type && when(oldItem) {
                is LocationModel -> equalsValuesBy(oldItem, newItem as LocationModel, { it.locationModel.id })
                is AllModel -> true
                is MyLocationModel -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Place, newItem: Place): Boolean {
            return equalsValuesBy(oldItem, newItem, { it.name })
        }
    }

    companion object

}
