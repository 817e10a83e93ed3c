/*
 * Shows a bottom sheet where the user types a minimum and a maximum for one FastFilter taken from
 * the fragment arguments, and sends the pair back to the caller as a fragment result. initWidget
 * loads the filter, wires the reset menu and the apply button, and then hands off to
 * bindAttributes. bindAttributes fills both fields, sets their filters and unit text, and keeps
 * each field's clear icon in step with its content. Both the reset item and the clear icons go
 * through clearMinValue and clearMaxValue.
 */
package com.aldenex.fastfiltermodals

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.fragment.app.setFragmentResult
import com.google.android.material.textfield.TextInputEditText
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.ValueType
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeRangeBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener

class RangeBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeRangeBinding>(
        FragmentAttributeRangeBinding::inflate
    ) {

    /**
     * Set once in initWidget from the arguments; newInstance is the path that puts a FastFilter
     * there.
     */
    private lateinit var fastFilter: FastFilter

    override fun initWidget(binding: FragmentAttributeRangeBinding) {
        // The arguments must hold a FastFilter, because the lateinit field is read on the very
        // next lines.
        requireFastFilterArgs()?.let { fastFilter = it }

        binding.apply {
            // Sets the first icon state by hand, since bindAttributes calls setText before it adds
            // the watchers that handle later edits.
            textLayoutMin.setEndIconVisible(!fastFilter.firstValue.orEmpty().isEmpty())
            textLayoutMax.setEndIconVisible(!fastFilter.secondValue.orEmpty().isEmpty())
            // Reset empties both fields but leaves the sheet open; returning true marks the menu
            // click as handled.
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

            // request focus
            textMin.requestFocus()

            btnApply.setSingleOnClickListener {
                // The raw text is sent as it stands, so a cleared field gives an empty string; min
                // "10" with an empty max gives values ["10", ""], and the same list is used as the
                // verbose values.
                val range = listOf(textMin.text.toString(), textMax.text.toString())
                setFragmentResult(
                    ".range_choice_result_key",
                    fastFilter.copy(values = range, verboseValues = range).toBundle()
                )
                // Dismisses even after state has been saved, so a click that lands late still
                // closes the sheet.
                dismissAllowingStateLoss()
            }
        }

        bindAttributes(fastFilter)
    }

    /**
     * Sets the title, fills each field from the filter and attaches its filters, watcher, unit
     * text and clear icon; the min and max blocks are built the same way.
     */
    private fun bindAttributes(fastFilter: FastFilter) {
        binding?.toolbar?.title = fastFilter.name
        binding?.textMin?.apply {
            setText(fastFilter.firstValue)
            applyInputType(ValueType.INTEGER)
            // Assigning the array replaces any filters already on the field, and LengthFilter caps
            // the input at 15 characters.
            filters = arrayOf(
                InputFilter.LengthFilter(15),
                DecimalDigitsInputFilter(2)
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Shows the clear icon only while the field holds text, so clearing by the icon or
                // by reset hides it again.
                override fun afterTextChanged(s: Editable?) {
                    binding?.textLayoutMin?.setEndIconVisible(!s.isNullOrEmpty())
                }
            })
        }
        binding?.textLayoutMin?.apply {
            // The same measureUnit goes before the number when currencyFirst is true and after it
            // otherwise.
            if (fastFilter.currencyFirst) setPrefixText(fastFilter.measureUnit)
            else setSuffixText(fastFilter.measureUnit)
            setEndIconOnClickListener {
                clearMinValue()
            }
        }
        binding?.textMax?.apply {
            setText(fastFilter.secondValue)
            applyInputType(ValueType.INTEGER)
            filters = arrayOf(
                InputFilter.LengthFilter(15),
                DecimalDigitsInputFilter(2)
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    binding?.textLayoutMax?.setEndIconVisible(!s.isNullOrEmpty())
                }
            })
        }
        binding?.textLayoutMax?.apply {
            if (fastFilter.currencyFirst) setPrefixText(fastFilter.measureUnit)
            else setSuffixText(fastFilter.measureUnit)
            setEndIconOnClickListener {
                clearMaxValue()
            }
        }
    }

    private fun clearMaxValue() {
        // Setting the text to null empties the field, and the watcher then hides the clear icon.
        binding?.textMax?.text = null
    }

    private fun clearMinValue() {
        binding?.textMin?.text = null
    }

    /**
     * Maps a value type to a keyboard class; any other value type leaves the input type as it was.
     */
    private fun TextInputEditText.applyInputType(valueType: ValueType) {
        when (valueType) {
            ValueType.INTEGER -> setRawInputType(InputType.TYPE_CLASS_NUMBER)
            ValueType.FLOAT -> setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            ValueType.STRING -> setRawInputType(InputType.TYPE_CLASS_TEXT)
            else -> Unit
        }
    }

    companion object {
        /**
         * The filter travels as the fragment arguments, where initWidget reads it back.
         */
        fun newInstance(fastFilter: FastFilter): RangeBottomSheetFragment {
            val fragment = RangeBottomSheetFragment().apply {
                arguments = fastFilter.toBundle()
            }
            return fragment
        }
    }
}
