/*
 * A picker field that shows the caption of a chosen item rather than typed text. Tapping the input
 * asks the action listener to start a selection. The clear icon clears the held item and calls the
 * clear listener. Assigning value writes the item's caption into the input and refreshes the same
 * three-state icon as StatelyEditText, where valid means the input text is non-blank.
 */
package tj.somon.somontj.view.text

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syverix.models.domain.ValueType
import tj.somon.somontj.R
import tj.somon.somontj.databinding.StatelyPickerBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.view.BaseEditComponent2
import tj.somon.somontj.view.Editable
import tj.somon.somontj.view.PickerComponent

class StatelyPicker<K : PickerComponent.EditableItem>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Editable {

    private var clearActionListener: BaseEditComponent2.OnClearActionListener? = null
    /**
     * Assigning null stores null but leaves the text and icon as they were.
     */
    var value: K? = null
        set(value) {
            field = value
            if (value != null) {
                // A valid item clears any error first, so the icon then follows the caption. An
                // invalid item keeps any error already shown.
                if (value.isValid)  setError(null)
                binding?.etInput?.setText(value.getCaption(context))
                updateStatus()
            }
        }
    private var actionListener: BaseEditComponent2.OnActionListener? = null
    /**
     * Declared before the init block, so this null initializer runs before init and does not wipe
     * the inflated binding.
     */
    private var binding: StatelyPickerBinding? = null
    /**
     * Set only by setError. With no text watcher, an error stays until setError is called again or
     * a valid item is assigned.
     */
    private var isShowError = false

    var attrKey: String = ""

    override fun getKey(): String = attrKey

    override fun getValueType(): ValueType = TODO("Not yet implemented")

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        binding = StatelyPickerBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.ivClear?.setSingleOnClickListener {
            // The item stays assigned and the input text is not changed here. setError(null)
            // therefore re-derives the icon from the current text.
            value?.clear()
            setError(null)

            clearActionListener?.onClearAction()
        }
        binding?.etInput?.setSingleOnClickListener {
            // A tap on the input only forwards to onSelectAction. The picker itself never changes
            // value here.
            actionListener?.onSelectAction()
        }

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.StatelyTextStyle, 0, 0)
            val hint = a.getString(R.styleable.StatelyTextStyle_android_hint)
            // The clear icon is hidden unless has_clear_action is true, and the arrow is shown
            // unless has_dropdown is false. Without attrs, both keep the layout's own visibility.
            val hasClearAction = a.getBoolean(R.styleable.StatelyTextStyle_has_clear_action, false)
            binding?.ivClear?.visibility = if (hasClearAction) View.VISIBLE else View.GONE
            val hasDropDown = a.getBoolean(R.styleable.StatelyTextStyle_has_dropdown, true)
            binding?.iconArrow?.visibility = if (hasDropDown) View.VISIBLE else View.GONE
            binding?.tvHint?.text = hint
            a.recycle()
        }
    }

    fun setHint(hint: String) {
        binding?.tvHint?.text = hint
    }

    fun setImeOptions(imeOptions: Int) {
        binding?.etInput?.imeOptions = imeOptions
    }

    fun setInputType(inputType: Int) {
        binding?.etInput?.inputType = inputType
    }

    fun setRawInputType(inputType: Int) {
        binding?.etInput?.setRawInputType(inputType)
    }

    private fun isValid(): Boolean {
        val text = binding?.etInput?.text
        return !TextUtils.isEmpty(text.toString().trim())
    }

    override fun setError(error: String?) {
        // Unlike StatelyEditText, this only sets the layout's error text and does not toggle
        // isErrorEnabled.
        isShowError = !TextUtils.isEmpty(error)
        if (isShowError) {
            binding?.etInputLayout?.error = error
        } else {
            binding?.etInputLayout?.error = null
        }
        updateStatus()
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(listener)
        binding?.etInput?.onFocusChangeListener = listener
    }

    /**
     * Reports the inner input's focus rather than the container's, and false while there is no
     * binding.
     */
    override fun isFocused(): Boolean {
        return binding?.etInput?.isFocused ?: false
    }

    private fun updateStatus() {
        if (isShowError) {
            binding?.ivState?.setImageResource(net.syverix.jacars.R.drawable.ic_error_24dp_old)
        } else {
            if (isValid()) {
                binding?.ivState?.setImageResource(net.syverix.jacars.R.drawable.ic_check_circle_24dp_old)
            } else {
                binding?.ivState?.setImageResource(net.syverix.jacars.R.drawable.ic_circle_24dp_old)
            }
        }
    }

    /**
     * Only one listener is held, and a later call replaces the previous one.
     */
    fun setActionListener(actionListener: BaseEditComponent2.OnActionListener) {
        this.actionListener = actionListener
    }

    fun setOnClearActionListener(clearActionListener: BaseEditComponent2.OnClearActionListener) {
        this.clearActionListener = clearActionListener
    }
}
