/*
 * A framed text field built from StatelyEditTextBinding, with a hint label, a state icon, an
 * optional remaining-length counter and error display. A single TextWatcher, registered in init,
 * drives every edit. Before the change it drops the error flag, and during the change it clears
 * the layout's error. After the change it passes the whole text to the listener, then refreshes
 * the icon and the counter. The icon follows one precedence everywhere: error while an error is
 * shown, otherwise check when isValid passes, otherwise an empty circle.
 */
package tj.somon.somontj.view.text

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syverix.models.domain.ValueType
import tj.somon.somontj.R
import tj.somon.somontj.databinding.StatelyEditTextBinding
import tj.somon.somontj.view.Editable

/**
 * Told the field's whole text after each change.
 */
fun interface AfterTextChangeListener {
    fun afterTextChanged(text: String)
}

open class StatelyEditText : FrameLayout, Editable {
    /**
     * Protected so subclasses can read etInput in their own isValid. Both constructors call init,
     * which sets it before any other member runs.
     */
    protected lateinit var binding: StatelyEditTextBinding
    /**
     * Stays false until setCounterEnabled(true), so by default tvCounter is never written.
     */
    private var isCounterEnable: Boolean = false
    /**
     * True only between a non-empty setError and the next edit or setError. While it is true,
     * updateStatus shows the error icon whatever isValid says.
     */
    private var isShowError = false
    /**
     * Holds the length given to setMaxLength, not setMaxLines. -1 means no length was set, which
     * keeps the counter off.
     */
    private var maxLines = -1
    private var textListener: AfterTextChangeListener? = null

    var attrKey: String = ""

    override fun getKey(): String = attrKey

    /** Sets the attribute name this field edits; getKey returns it. */
    fun setKey(key: String) {
        attrKey = key
    }

    override fun getValueType(): ValueType = TODO("Not yet implemented")

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }


    // Every field holds the same inner ids (etInput...), so each keeps its own text under its own
    // id rather than its inner views' state, which one field's restore put into all of them.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * Stores the FrameLayout's own state under "super" and the current text under "text".
     * onRestoreInstanceState reads back the same two keys, so both methods must change together.
     */
    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply { putParcelable("super", super.onSaveInstanceState()); putString("text", binding.etInput.text.toString()) }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState((state as Bundle).getParcelable("super"))
        // setText runs the text watcher, so restoring also notifies the AfterTextChangeListener
        // and refreshes the icon.
        binding.etInput.setText(state.getString("text"))
    }

    fun init(attrs: AttributeSet? = null) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = StatelyEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // Only the hint is read from StatelyTextStyle. recycle hands the TypedArray back once
            // the value is copied.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.StatelyTextStyle, 0, 0)
            val hint = a.getString(R.styleable.StatelyTextStyle_android_hint)
            binding.tvHint.text = hint
            a.recycle()
        }
        // Runs after inflation because the watcher is attached to binding.etInput.
        addTextWatcher()
    }

    /**
     * Shows how many characters remain. For example, setMaxLength(50) with 12 characters typed
     * formats 38. If the counter is off or no length is set, tvCounter keeps its old text.
     */
    private fun updateCounter(textLength: Int) {
        if (isCounterEnable && maxLines != -1) {
            binding.tvCounter.text =
                context.getString(net.syverix.jacars.R.string.text_left_count_format, maxLines - textLength)
        }
    }

    fun setCounterEnabled(enabled: Boolean) {
        isCounterEnable = enabled
        // Precondition: setMaxLength must be called first, otherwise this throws.
        if (maxLines == -1) throw IllegalStateException("First set max length")
    }

    fun setAfterTextChangeListener(listener: AfterTextChangeListener?) {
        this.textListener = listener
    }

    private fun addTextWatcher() {
        val textWacher = object : TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                // The listener gets the untrimmed text before the icon and counter are updated.
                textListener?.afterTextChanged(s.toString())
                updateStatus()
                updateCounter(binding.etInput.length())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Any edit drops the error flag, so the updateStatus in afterTextChanged falls
                // back to isValid.
                isShowError = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides the error message as soon as the text starts to change.
                binding.etInputLayout.error = null
                binding.etInputLayout.isErrorEnabled = false
            }
        }
        binding.etInput.addTextChangedListener(textWacher)
    }

    fun setMeasureLabel(text: String) {
        binding.tvMeasure.text = text
    }

    fun clear() {
        binding.etInput.text = null
    }

    fun setHint(hint: String) {
        binding.tvHint.text = hint
    }

    /**
     * Replaces every filter, including the LengthFilter from setMaxLength. The stored length
     * stays, so the counter still counts down from it.
     */
    fun setFilters(filters: Array<InputFilter>) {
        binding.etInput.filters = filters
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLines = maxLength
        // Replaces any filters set through setFilters with this single length filter.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setRawInputType(inputType: Int) {
        binding.etInput.setRawInputType(inputType)
    }

    /**
     * Only limits visible lines on the input. The counter's length field is left untouched.
     */
    fun setMaxLines(maxLines: Int) {
        binding.etInput.maxLines = maxLines
    }

    fun setInputType(inputType: Int) {
        binding.etInput.inputType = inputType
    }

    fun setImeOptions(imeOptions: Int) {
        binding.etInput.imeOptions = imeOptions
    }

    /**
     * Trimmed, so "  abc " returns "abc". onSaveInstanceState stores the untrimmed text instead.
     */
    fun getValue(): String {
        return binding.etInput.text.toString().trim()
    }

    fun setValue(value: String?) {
        // setText also runs the text watcher, which notifies the listener.
        binding.etInput.setText(value)
        // The layout error is cleared only for non-empty values, and updateStatus then picks the
        // icon from the new text.
        if (!TextUtils.isEmpty(value)) {
            binding.etInputLayout.error = null
            binding.etInputLayout.isErrorEnabled = false
        }
        updateStatus()
    }

    fun clearValue() {
        binding.etInput.text = null
    }

    /**
     * The default rule is non-blank text. Subclasses override it, for example to require a minimum
     * length.
     */
    protected open fun isValid(): Boolean {
        val text = binding.etInput.text
        return !TextUtils.isEmpty(text.toString().trim())
    }

    override fun setError(error: String?) {
        // Null or empty clears the error. Any other text shows the message and the error icon
        // until the next edit.
        isShowError = !TextUtils.isEmpty(error)
        if (isShowError) {
            binding.etInputLayout.error = error
            binding.etInputLayout.isErrorEnabled = true
        } else {
            binding.etInputLayout.error = null
            binding.etInputLayout.isErrorEnabled = false
        }
        updateStatus()
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(listener)
        // The listener is set on both the container and the inner input, so focus changes of the
        // input reach the caller.
        binding.etInput.onFocusChangeListener = listener
    }

    fun isEditTextFocused(): Boolean {
        return binding.etInput.isFocused
    }

    /**
     * The same precedence is used after edits, setValue and setError.
     */
    private fun updateStatus() {
        if (isShowError) {
            binding.ivState.setImageResource(net.syverix.jacars.R.drawable.ic_error_24dp_old)
        } else {
            if (isValid()) {
                binding.ivState.setImageResource(net.syverix.jacars.R.drawable.ic_check_circle_24dp_old)
            } else {
                binding.ivState.setImageResource(net.syverix.jacars.R.drawable.ic_circle_24dp_old)
            }
        }
    }

    /**
     * Returns the pixel bottom of the line holding the cursor, in the input's layout coordinates.
     * It returns 0 before the text has a layout.
     */
    fun getCursorBottom(): Int {
        val cursorStart = binding.etInput.selectionStart
        val lineNumber = binding.etInput.layout?.getLineForOffset(cursorStart) ?: 0
        return binding.etInput.layout?.getLineBottom(lineNumber) ?: 0
    }

    fun getInputTextBottomPadding(): Int {
        // Subtracts the input's bottom edge, relative to its own parent, from this view's bottom
        // edge, relative to its parent.
        return bottom - binding.etInput.bottom
    }

    /**
     * Blocks taps and focus on the input and disables the layout. Text can still be changed
     * through setValue.
     */
    fun setDisable(disable: Boolean) {
        binding.etInput.isClickable = !disable
        binding.etInput.isFocusable= !disable
        binding.etInput.isFocusableInTouchMode= !disable
        binding.etInputLayout.isEnabled = !disable
    }
}
