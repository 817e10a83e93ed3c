/*
 * A bottom sheet that lets the user tick any number of a FastFilter's choices and returns the
 * ticked keys as a fragment result. The filter arrives in the arguments set by newInstance, and
 * onViewCreated seeds selectedItems from its values. Every tick, untick or reset changes
 * selectedItems and rebuilds the full item list for the GroupieAdapter, which diffs items by key
 * and checked state. Apply sends a copy of the filter holding the selected keys and their display
 * texts, then closes the sheet.
 */
package com.aldenex.fastfiltermodals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeMultiChooseBinding
import com.aldenex.databinding.ItemAttributesMultiChoiceBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class MultiChoiceBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentAttributeMultiChooseBinding>(
FragmentAttributeMultiChooseBinding::inflate
) {

    /**
     * Set in onViewCreated; the reset, apply and click handlers read it, so they throw if the
     * arguments held no filter.
     */
    private lateinit var fastFilter: FastFilter
    private val adapter = GroupieAdapter()
    /**
     * Holds choice keys, not display texts, and is re-sorted after each click.
     */
    private val selectedItems = mutableListOf<String>()

    override fun initWidget(binding: FragmentAttributeMultiChooseBinding) {
        binding.rvItems.adapter = adapter
        binding.toolbar.setOnMenuItemClickListener {
            // Reset empties the selection and redraws every box unchecked, but sends no result and
            // leaves the sheet open.
            if (it.itemId == R.id.action_reset) {
                selectedItems.clear()
                adapter.update(
                    getAvailableValues(fastFilter, selectedItems)
                )
                return@setOnMenuItemClickListener true
            }

            return@setOnMenuItemClickListener false
        }

        binding.btnApply.setSingleOnClickListener {
            //Replace selected keys with their choice values
            val values = selectedItems.map { fastFilter.choices[it] }

            // The result key is a fixed string, and a listener must register under the same string
            // to receive the filter.
            setFragmentResult(
                ".multi_choice_result_key",
                fastFilter.copy(
                    values = selectedItems,
                    verboseValues = values
                ).toBundle()
            )

            // The allowing-state-loss variant lets the sheet close even after its state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireFastFilterArgs()?.apply {
            fastFilter = this
            // Null entries in the incoming values are dropped before they become selected keys.
            selectedItems.addAll(values.filterNotNull())
            bindAttributes(this, selectedItems)
        }
    }

    private fun bindAttributes(fastFilter: FastFilter, selectedItems: List<String>) {
        binding?.toolbar?.title = fastFilter.name
        adapter.update(getAvailableValues(fastFilter, selectedItems))
    }

    private fun getAvailableValues(
        fastFilter: FastFilter,
        selectedItems: List<String>
    ): List<MultiChoiceItem> {
        val availableValues = mutableListOf<MultiChoiceItem>()

        // One item per choice, in the iteration order of choices, checked when its key is in
        // selectedItems.
        fastFilter.choices.forEach {
            val isChecked = selectedItems.contains(it.key)
            availableValues.add(MultiChoiceItem(isChecked, it.key, it.value, ::handleItemClickAction))
        }

        return availableValues
    }

    private fun handleItemClickAction(isChecked: Boolean, key: String) {
        if (isChecked) selectedItems.add(key)
        else selectedItems.remove(key)

        // The list shown follows the order of choices, so sorting only makes the values sent on
        // Apply independent of click order.
        selectedItems.sort()

        // Rebuilding the whole list on each click lets the adapter's diff rebind only the item
        // whose checked state changed.
        adapter.update(
            getAvailableValues(fastFilter, selectedItems)
        )
    }

    private inner class MultiChoiceItem(
        private val isChecked: Boolean,
        private val key: String,
        private val value: String,
        private val onCheckedStateChangedAction: (Boolean, String) -> Unit
    ) : BindableItem<ItemAttributesMultiChoiceBinding>() {
        override fun bind(binding: ItemAttributesMultiChoiceBinding, position: Int) {
            // The listener is cleared before isChecked is set; otherwise setting the state on a
            // recycled view would fire the previous item's listener and change selectedItems.
            binding.cbTitle.setOnCheckedChangeListener(null)
            binding.cbTitle.text = value
            binding.cbTitle.isChecked = isChecked
            binding.cbTitle.setOnCheckedChangeListener { _, b -> onCheckedStateChangedAction(b, key) }
        }

        override fun getLayout(): Int = R.layout.item_attributes_multi_choice

        override fun isSameAs(other: Item<*>): Boolean {
            if (other !is MultiChoiceItem) return false
            return key == other.key
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            // The cast is unchecked, but DiffUtil compares contents only for pairs that isSameAs
            // has already matched as MultiChoiceItem with the same key.
            return isChecked == (other as MultiChoiceItem).isChecked
        }

        override fun initializeViewBinding(view: View): ItemAttributesMultiChoiceBinding {
            return ItemAttributesMultiChoiceBinding.bind(view)
        }
    }

    companion object {
        /**
         * The filter travels as the Bundle arguments, which onViewCreated reads back through
         * requireFastFilterArgs.
         */
        fun newInstance(fastFilter: FastFilter) = MultiChoiceBottomSheetFragment()
            .apply { arguments = fastFilter.toBundle() }
    }
}
