package tj.somon.somontj.view.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import net.syverix.jacars.R

/**
 * Material's text field with a clear button at the end (its clear-text icon) and a status icon at
 * the start (its start icon), which the edit components switch on and off.
 */
class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : com.google.android.material.textfield.TextInputLayout(context, attrs, defStyleAttr) {

    private var statusViewEnabled = false

    fun setClearButtonEnabled(enabled: Boolean) {
        endIconMode = if (enabled) END_ICON_CLEAR_TEXT else END_ICON_NONE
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
