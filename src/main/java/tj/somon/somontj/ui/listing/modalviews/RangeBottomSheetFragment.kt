/*
 * Shows a bottom sheet where the user types a minimum and a maximum for one fast filter and
 * returns them as a range. newInstance puts the filter in the fragment arguments. onViewCreated
 * parses it back, keeps it in featureChoice and uses it to prefill both fields and their unit
 * labels. Apply joins the two texts into one "min-max" entry, copies it into the filter and posts
 * it as a fragment result before dismissing.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import com.google.android.material.textfield.TextInputEditText
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentAttributeRangeBinding
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.ValueType

class RangeBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeRangeBinding>(
        FragmentAttributeRangeBinding::inflate
    ) {

    /**
     * Set only when the arguments parse; while it is null, Apply closes the sheet without posting
     * any result.
     */
    private var featureChoice: FastFilterChoiceResult? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If parsing yields null, no field is prefilled and featureChoice stays null.
        FastFilterChoiceResult.parseFastFilterChoiceResult(arguments)?.also {
            featureChoice = it
            bindAttributes(it)
        }
    }

    override fun initWidget(binding: FragmentAttributeRangeBinding) = with(binding) {
        // End icons start hidden; the text listeners added in bindAttributes show each one only
        // while its field holds text.
        textLayoutMin.setEndIconVisible(false)
        textLayoutMax.setEndIconVisible(false)

        // Reset clears both fields; returning false for other items leaves them to other handlers.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_reset -> {
                    clearMinValue()
                    clearMaxValue()
                    true
                }
                else -> false
            }
        }
        btnApply.setSingleOnClickListener {
            // Missing text becomes empty, so an open bound still forms a range: min 100 with an
            // empty max gives key and value "100-", and two empty fields give "-".
            val minValue = textMin.text?.toString() ?: ""
            val maxValue = textMax.text?.toString() ?: ""
            val choiceData = FeatureChoiceData("$minValue-$maxValue", "$minValue-$maxValue")
            // The filter is copied whole, with its keys and values replaced by the single range
            // entry.
            featureChoice?.let { choice ->
                setFragmentResult(
                    FEATURES_CHOICE_RESULT_KEY,
                    FastFilterChoiceResult(
                        choice.filter.copy(keys = listOf(choiceData.key), values = listOf(choiceData.value))
                    ).toBundle()
                )
            }
            dismissAllowingStateLoss()
        }
    }

    private fun bindAttributes(result: FastFilterChoiceResult) = with(result) {
        binding?.toolbar?.title = filter.name

        binding?.textMin?.apply {
            setText(filter.firstValue)
            // Both bounds use the integer setup, so no decimal key is offered.
            applyInputType(this, ValueType.INTEGER)
            doAfterTextChanged {
                binding?.textLayoutMin?.setEndIconVisible(!it.isNullOrEmpty())
            }
        }

        binding?.textLayoutMin?.apply {
            // currencyFirst decides whether the unit goes before or after the number; the max
            // field follows the same rule.
            if (filter.currencyFirst) {
                prefixText = filter.measureUnit
            } else {
                suffixText = filter.measureUnit
            }
            setEndIconOnClickListener {
                clearMinValue()
            }
        }

        binding?.textMax?.apply {
            setText(filter.secondValue)
            applyInputType(this, ValueType.INTEGER)
            doAfterTextChanged {
                binding?.textLayoutMax?.setEndIconVisible(!it.isNullOrEmpty())
            }
        }

        binding?.textLayoutMax?.apply {
            if (filter.currencyFirst) {
                prefixText = filter.measureUnit
            } else {
                suffixText = filter.measureUnit
            }
            setEndIconOnClickListener {
                clearMaxValue()
            }
        }
    }

    private fun clearMaxValue() {
        binding?.textMax?.apply {
            text = null
        }
    }

    private fun clearMinValue() {
        binding?.textMin?.apply {
            text = null
        }
    }

    /**
     * Numeric types get a 10-character cap and a number keyboard. STRING only switches to the text
     * keyboard, with no cap, and other types leave the field unchanged.
     */
    private fun applyInputType(text: TextInputEditText, valueType: ValueType) {
        when (valueType) {
            ValueType.INTEGER -> {
                text.filters = arrayOf(InputFilter.LengthFilter(10))
                text.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
            ValueType.FLOAT -> {
                text.filters = arrayOf(InputFilter.LengthFilter(10))
                text.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            }
            ValueType.STRING -> {
                text.setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            else -> {
            }
        }
    }

    companion object {

        /**
         * The filter travels in the arguments so it can be read again when the fragment is
         * recreated.
         */
        fun newInstance(featureChoice: FastFilterChoiceResult): RangeBottomSheetFragment {
            return RangeBottomSheetFragment().apply {
                arguments = featureChoice.toBundle()
            }
        }
    }
}
