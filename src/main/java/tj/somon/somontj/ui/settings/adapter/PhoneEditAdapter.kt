package tj.somon.somontj.ui.settings.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemFragmentSettingsPhoneEditBinding
import tj.somon.somontj.utils.equalsValuesBy

/**
 * deletePhoneClick receives the item's phone and the position captured at bind time.
 */
class PhoneEditAdapter(
    private val deletePhoneClick: (String, Int) -> Unit
) : ListAdapter<EditPhoneItem, PhoneEditAdapter.EditPhoneViewHolder>(PhoneEditAdapter.PhoneDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPhoneViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fragment_settings_phone_edit, parent, false)
        return EditPhoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: EditPhoneViewHolder, position: Int) {

        val item = getItem(position)

        holder.binding.imageDelete.isVisible = item.showDelete
        holder.binding.imageDelete.setOnClickListener {
            // Both values are fixed when the row is bound, not read at click time.
            deletePhoneClick(item.phone, position)
        }
        holder.binding.inputLayout.hint = item.hint
        holder.binding.inputEditText.setText(item.phone)
        // Keep the typed number in the item shown by this holder
        holder.binding.inputEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Writes the text into the item object in place. No new list is submitted, so the
                // diff is not triggered.
                getItem(holder.absoluteAdapterPosition).phone =
                    holder.binding.inputEditText.text.toString()
            }
        })
    }

    class EditPhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ItemFragmentSettingsPhoneEditBinding.bind(view)
    }

    class PhoneDiffCallback : DiffUtil.ItemCallback<EditPhoneItem>() {

        /**
         * Rows match by id. Contents compare hint, phone and showDelete, so an edited number
         * counts as changed content.
         */
        override fun areItemsTheSame(oldItem: EditPhoneItem, newItem: EditPhoneItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: EditPhoneItem, newItem: EditPhoneItem) =
            equalsValuesBy(
                oldItem,
                newItem,
                { it.hint },
                { it.phone },
                { it.showDelete }
            )
    }
}
