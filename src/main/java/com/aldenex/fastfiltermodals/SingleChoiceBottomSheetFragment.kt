/*
 * Shows a bottom sheet that lists the choices of one FastFilter and sends the choice the user taps
 * back to the caller as a fragment result. initWidget attaches the adapter to the list, and
 * onViewCreated reads the filter from the arguments and fills the adapter. Each row holds a click
 * callback that copies the filter with the chosen key and label, posts it, and closes the sheet.
 */
package com.aldenex.fastfiltermodals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeSingleChooseBinding
import com.aldenex.databinding.ItemAttributesSingleChoiceBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class SingleChoiceBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeSingleChooseBinding>(
        FragmentAttributeSingleChooseBinding::inflate
    ) {

    /**
     * Created along with the fragment, so it already exists when initWidget attaches it and
     * bindAttributes fills it.
     */
    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentAttributeSingleChooseBinding) {
        binding.rvItems.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments hold no filter, the list stays empty and the title is not set.
        requireFastFilterArgs()?.also(::bindAttributes)
    }

    private fun bindAttributes(fastFilter: FastFilter) {
        binding?.toolbar?.title = fastFilter.name
        // update replaces whatever items the adapter held before with one row per choice.
        adapter.update(getAvailableValues(fastFilter))
    }

    /**
     * Builds one row per choice entry; a tap sends the entry's key as the value and its label as
     * the verbose value, so the pair ("k", "Label") becomes values ["k"] and verboseValues
     * ["Label"].
     */
    private fun getAvailableValues(fastFilter: FastFilter): List<SingleChoiceItem> =
        fastFilter.choices.map { (key, value) ->
            SingleChoiceItem(key, value) { _key, _value ->
                setFragmentResult(
                    ".single_choice_result_key",
                    fastFilter.copy(
                        values = listOf(_key),
                        verboseValues = listOf(_value)
                    ).toBundle()
                )
                dismissAllowingStateLoss()
            }
        }

    private inner class SingleChoiceItem(
        private val key: String,
        private val value: String,
        private val onClickAction: (String, String) -> Unit,
    ) : BindableItem<ItemAttributesSingleChoiceBinding>() {
        /**
         * Shows the label, and a tap passes both the key and the label to the callback.
         */
        override fun bind(binding: ItemAttributesSingleChoiceBinding, position: Int) {
            binding.textTitle.setText(value)
            binding.root.setSingleOnClickListener {
                onClickAction(key, value)
            }
        }

        override fun getLayout(): Int = R.layout.item_attributes_single_choice

        override fun initializeViewBinding(view: View): ItemAttributesSingleChoiceBinding =
            ItemAttributesSingleChoiceBinding.bind(view)
    }

    companion object {
        fun newInstance(fastFilter: FastFilter): SingleChoiceBottomSheetFragment {
            return SingleChoiceBottomSheetFragment().apply {
                arguments = fastFilter.toBundle()
            }
        }
    }
}
