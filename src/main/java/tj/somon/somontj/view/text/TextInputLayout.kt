package tj.somon.somontj.view.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import net.syverix.jacars.R

/**
 * Material's text field with a clear button at the end (its clear-text icon), a status icon at the
 * start (its start icon) and an optional arrow at the end of the text, which the edit components
 * switch on and off.
 */
class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : com.google.android.material.textfield.TextInputLayout(context, attrs, defStyleAttr) {

    private var statusViewEnabled = false

    private var onClearClickListener: View.OnClickListener? = null

    private var rightArrowEnabled = false

    private var rightArrowDrawable: Drawable? = null

    fun setClearButtonEnabled(enabled: Boolean) {
        endIconMode = if (enabled) END_ICON_CLEAR_TEXT else END_ICON_NONE
        // A new mode brings its own click handling, so the clear listener is set again.
        onClearClickListener?.let { setEndIconOnClickListener(it) }
    }

    /**
     * Runs instead of the plain text clearing when the clear button is pressed.
     */
    fun setOnClearClickListener(listener: View.OnClickListener?) {
        onClearClickListener = listener
        setEndIconOnClickListener(listener)
    }

    fun setRightArrowEnabled(enabled: Boolean) {
        rightArrowEnabled = enabled
        updateRightArrow()
    }

    fun setRightArrowDrawable(drawable: Drawable?) {
        rightArrowDrawable = drawable
        updateRightArrow()
    }

    private fun updateRightArrow() {
        val arrow = if (rightArrowEnabled) rightArrowDrawable else null
        editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
    }

    fun setClearButtonVisible(visible: Boolean) {
        isEndIconVisible = visible
    }

    fun getClearButton(): View = findViewById(com.google.android.material.R.id.text_input_end_icon)

    fun setStatusViewEnabled(enabled: Boolean) {
        statusViewEnabled = enabled
        setStatusViewVisible(enabled)
    }

    fun setStatusViewVisible(visible: Boolean) {
        if (visible && startIconDrawable == null) {
            setStartIconDrawable(R.drawable.ic_circle_24dp_old)
        }
        isStartIconVisible = visible
    }

    /**
     * The status icon, or null while the status view is off.
     */
    fun getStatusView(): ImageView? =
        if (statusViewEnabled) findViewById(com.google.android.material.R.id.text_input_start_icon) else null
}
