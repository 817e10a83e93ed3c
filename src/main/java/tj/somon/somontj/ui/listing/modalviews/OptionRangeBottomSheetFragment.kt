/*
 * Lets the user pick a minimum and a maximum from a filter's choice list and returns them as a
 * fragment result. onViewCreated parses the incoming FastFilterChoiceResult from the arguments,
 * keeps it in choiceResult and uses it to prefill min, max and both text fields. Tapping either
 * field opens OptionChoiceDialogFragment with the filter's name and choices, and the dialog's
 * callback writes the picked item into min or max. Apply publishes a copy of choiceResult carrying
 * both selections under ".option_range_choice_result_key" and then dismisses the sheet. Reset
 * clears both selections.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentAttributeOptionRangeBinding
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class OptionRangeBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentAttributeOptionRangeBinding>(FragmentAttributeOptionRangeBinding::inflate) {

    /**
     * Holds the current selection. null means unset and becomes a null entry in the result lists.
     */
    private var min: FeatureChoiceData? = null
    private var max: FeatureChoiceData? = null

    /**
     * This is assigned only when argument parsing succeeds. The click handlers read it, so they
     * depend on that parsing having happened.
     */
    private lateinit var choiceResult: FastFilterChoiceResult

    override fun initWidget(binding: FragmentAttributeOptionRangeBinding) {
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Clearing both fields and both selections makes the next Apply send two null
                // entries instead of the prefilled values.
                R.id.action_reset -> {
                    binding.textMin.setText(null)
                    binding.textMax.setText(null)
                    min = null
                    max = null
                    true
                }
                else -> false
            }
        }

        binding.textMax.setSingleOnClickListener {
            showRangeDialog(
                title = choiceResult.filter.name,
                choices = choiceResult.filter.choices,
                listener = { choiceData ->
                    max = choiceData
                    binding.textMax.setText(choiceData.value)
                }
            )
        }

        binding.textMin.setSingleOnClickListener {
            showRangeDialog(
                title = choiceResult.filter.name,
                choices = choiceResult.filter.choices,
                listener = { choiceData ->
                    min = choiceData
                    binding.textMin.setText(choiceData.value)
                }
            )
        }

        binding.btnApply.setSingleOnClickListener {
            // Both result lists always have two entries, min first and max second. For example,
            // picking only a max gives optionKeys = [null, max key], and optionVerbose follows the
            // same pattern.
            val optionId = choiceResult.filter
            setFragmentResult(
                ".option_range_choice_result_key",
                choiceResult.copy(
                    filter = optionId.copy(
                        optionKeys = listOf(min?.key, max?.key),
                        optionVerbose = listOf(min?.value, max?.value)
                    )
                ).toBundle()
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FastFilterChoiceResult.parseFastFilterChoiceResult(arguments)?.let {
            choiceResult = it
            bindAttributes(it)
        }
    }

    private fun bindAttributes(result: FastFilterChoiceResult) {
        val option = result.filter
        // The stored key is kept, and the shown text falls back to "" when there is no verbose
        // value. Apply therefore resends the earlier key unless the user changes it or resets.
        option.firstValue?.let {
            min = FeatureChoiceData(it, option.firstVerboseValue ?: "")
        }
        option.secondValue?.let {
            max = FeatureChoiceData(it, option.secondVerboseValue ?: "")
        }
        binding?.let {
            it.apply {
                toolbar.title = option.name
                textMin.setText(option.firstVerboseValue)
                textMax.setText(option.secondVerboseValue)
            }
        }
    }

    /**
     * The dialog runs as a child of this sheet, and the listener is assigned directly on the new
     * instance.
     */
    private fun showRangeDialog(title: String, choices: Map<String, String>, listener: (FeatureChoiceData) -> Unit) {
        val rangeDialog = OptionChoiceDialogFragment.newInstance(title, choices)
        rangeDialog.onClickListener = listener
        rangeDialog.show(childFragmentManager, "OptionRangeDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            choiceResult: FastFilterChoiceResult,
        ): OptionRangeBottomSheetFragment {
            val fragment = OptionRangeBottomSheetFragment()
            // parseFastFilterChoiceResult reads this bundle back in onViewCreated.
            fragment.arguments = choiceResult.toBundle()
            return fragment
        }

    }

}
