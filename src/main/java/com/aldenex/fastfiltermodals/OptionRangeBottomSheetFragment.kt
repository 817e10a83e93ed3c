/*
 * Lets the user pick a lower and an upper bound for a FastFilter from its choice map, then returns
 * the edited filter to the parent as a fragment result. The filter arrives in the arguments, and
 * onViewCreated loads it and pre-fills min and max from its first and second values. Tapping
 * either field opens OptionChoiceDialogFragment as a child dialog. That dialog's callback stores
 * the picked key/label pair and shows the label in the field. Reset clears both bounds, while
 * Apply copies the filter with the bounds' keys and labels and then dismisses the sheet.
 */
package com.aldenex.fastfiltermodals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeOptionRangeBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener

class OptionRangeBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeOptionRangeBinding>(FragmentAttributeOptionRangeBinding::inflate) {

    private lateinit var fastFilter: FastFilter

    /**
     * Each bound is a (key, label) pair: the key goes into values, and the label goes into
     * verboseValues and the text field.
     */
    private var min: Pair<String, String>? = null
    private var max: Pair<String, String>? = null

    companion object {
        fun newInstance(
            fastFilter: FastFilter
        ): OptionRangeBottomSheetFragment = OptionRangeBottomSheetFragment().apply {
            arguments = fastFilter.toBundle()
        }
    }

    override fun initWidget(binding: FragmentAttributeOptionRangeBinding) {
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_reset) {
                binding.textMin.setText(null)
                binding.textMax.setText(null)
                min = null
                max = null
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        // These lambdas read fastFilter only when tapped, so the property can be assigned after
        // this setup runs.
        binding.textMax.setSingleOnClickListener {
            showRangeDialog(
                title = fastFilter.name,
                choices = fastFilter.choices,
            ) { key, value ->
                max = Pair(key, value)
                binding.textMax.setText(value)
            }
        }
        binding.textMin.setSingleOnClickListener {
            showRangeDialog(
                title = fastFilter.name,
                choices = fastFilter.choices,
            ) { key, value ->
                min = Pair(key, value)
                binding.textMin.setText(value)
            }
        }
        binding.btnApply.setSingleOnClickListener {
            // Unset bounds stay as null entries, so both lists always hold two items. For example,
            // min ("10", "10k") with no max gives values ["10", null] and verboseValues ["10k",
            // null]. The parent must listen on this exact result key.
            setFragmentResult(
                ".option_range_choice_result_key",
                fastFilter.copy(
                    values = listOf(min?.first, max?.first),
                    verboseValues = listOf(min?.second, max?.second)
                ).toBundle()
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ff = requireFastFilterArgs()
        if (ff != null) {
            fastFilter = ff
            bindAttributes(fastFilter)
        }
    }

    private fun bindAttributes(fastFilter: FastFilter) {
        // A missing verbose label becomes an empty string in the pair, while the text field
        // receives the raw, nullable label.
        fastFilter.firstValue?.let { min = Pair(it, fastFilter.firstVerboseValue ?: "") }
        fastFilter.secondValue?.let { max = Pair(it, fastFilter.secondVerboseValue ?: "") }

        binding?.apply {
            toolbar.title = fastFilter.name
            textMin.setText(fastFilter.firstVerboseValue)
            textMax.setText(fastFilter.secondVerboseValue)
        }
    }

    private fun showRangeDialog(
        title: String,
        choices: Map<String, String>,
        onClickAction: (key: String, value: String) -> Unit,
    ) {
        val fragment = OptionChoiceDialogFragment.newInstance(
            title = title,
            choices = choices
        )
        fragment.setOnClickListener(onClickAction)
        // Showing the dialog on childFragmentManager makes it belong to this sheet rather than to
        // the host activity.
        fragment.show(childFragmentManager, "OptionRangeDialog")
    }
}
