/*
 * Shows editable phone rows in a RecyclerView, using ListAdapter diffing keyed by item id. Each
 * bind fills the hint, the number and the visibility of the delete icon. It also attaches a
 * TextWatcher that copies typed text back into that row's EditPhoneItem. The watcher is stored on
 * the holder so the next bind can detach it before the holder is reused. A delete click reports
 * the row's phone and its current position to the callback.
 */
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
 * deletePhoneClick receives the item's phone and its position read at click time.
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
        // Setting a new click listener on each bind replaces the one left by the holder's previous
        // item.
        holder.binding.imageDelete.setOnClickListener {
            // Both values are read at click time from the holder's current position.
            val pos = holder.bindingAdapterPosition
            // bindingAdapterPosition returns NO_POSITION for a row that has already been removed,
            // so clicks on it are ignored.
            if (pos != RecyclerView.NO_POSITION) {
                deletePhoneClick(getItem(pos).phone, pos)
            }
        }
        holder.binding.inputLayout.hint = item.hint
        // The old watcher is removed before setText, so the new text is not written back through
        // it, and a recycled holder never carries more than one watcher.
        holder.textWatcher?.let { holder.binding.inputEditText.removeTextChangedListener(it) }
        holder.binding.inputEditText.setText(item.phone)
        // Keep the typed number in the item shown by this holder
        val watcher = object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The item object is changed in place without calling submitList, so no diff or
                // rebind follows the edit.
                getItem(holder.absoluteAdapterPosition).phone =
                    holder.binding.inputEditText.text.toString()
            }
        }
        holder.textWatcher = watcher
        holder.binding.inputEditText.addTextChangedListener(watcher)
    }

    class EditPhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ItemFragmentSettingsPhoneEditBinding.bind(view)

        /**
         * This holds the watcher added by the latest bind so it can be removed on the next one.
         */
        var textWatcher: TextWatcher? = null
    }

    class PhoneDiffCallback : DiffUtil.ItemCallback<EditPhoneItem>() {

        /**
         * Rows count as the same item when their ids match, even if the number has changed.
         */
        override fun areItemsTheSame(oldItem: EditPhoneItem, newItem: EditPhoneItem) =
            oldItem.id == newItem.id

        /**
         * Contents are compared on hint, phone and showDelete, so a change to any of them makes
         * DiffUtil rebind the row.
         */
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
