/*
 * Shows phone number strings in a RecyclerView, binding each row's number and a label made from a
 * string resource plus the row's one-based position. Lists arrive through ListAdapter submission,
 * and the diff callback compares entries by plain string equality.
 */
package tj.somon.somontj.ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemFragmentSettingsBinding

class PhoneAdapter : ListAdapter<String, PhoneAdapter.PhoneViewHolder>(PhoneDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        return PhoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_settings, parent, false))
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.binding.data = getItem(position)
        // Position is zero-based, so the first row gets the resource text followed by " 1", the
        // second " 2".
        holder.binding.label = "${holder.itemView.resources.getString(R.string.personal_advert_phone)} ${position+1}"
    }

    class PhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFragmentSettingsBinding.bind(itemView)
    }

    class PhoneDiffCallback : DiffUtil.ItemCallback<String>() {

        /**
         * The string itself is the identity, so editing a number shows up as one removal plus one
         * insertion rather than a content change.
         */
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem

    }
}
