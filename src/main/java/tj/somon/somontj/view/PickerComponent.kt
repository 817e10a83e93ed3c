/*
 * Edit component that holds one nullable EditableItem of type K and shows its caption in the
 * inherited text field. Each setValue also goes to an optional listener. The component counts as
 * valid only when the value is non-null and its own isValid is true. clearValue makes the item
 * clear itself, then runs setValue again so the text, state and listener follow.
 */
package tj.somon.somontj.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import net.syverix.jacars.R

class PickerComponent<K : PickerComponent.EditableItem> (
        context: Context?,
        attrs: AttributeSet?
) : BaseEditComponent2(context, attrs) {

    var mValue: K? = null
    var mValueListener: ((K?) -> Unit)? = null

    override fun getLayout(): Int = R.layout.layout_picker

    override fun isValid(): Boolean {
        return mValue != null && mValue!!.isValid
    }

    public override fun clearValue() {
        if (mValue != null) {
            mValue!!.clear()
            // The same instance is passed back, so the listener gets the cleared item rather than
            // null.
            setValue(mValue)
        }
    }

    fun getValue(): K? {
        return mValue
    }

    fun setValue(aValue: K?) {
        mValue = aValue
        // Only a valid value clears the error, so setting an invalid value keeps any error already
        // shown.
        if (mValue != null && mValue!!.isValid) {
            setError(null)
        }
        mEditText.setText(if (mValue != null) mValue!!.getCaption(context) else null)
        updateState()
        if (mValueListener != null) {
            mValueListener!!(aValue)
        }
    }

    fun setMaxLines(aMaxLines: Int) {
        mEditText.maxLines = aMaxLines
        mEditText.isSingleLine = false
    }

    fun setValueListener(aValueListener: ((K?) -> Unit)?) {
        mValueListener = aValueListener
    }

    fun setRequired(aRequired: Boolean) {
        // Required pickers hide the clear button, so the user cannot empty them.
        setClearButtonVisible(!aRequired)
    }

    interface ValueListener<V : EditableItem>

    interface EditableItem : Parcelable {

        fun getCaption(aContext: Context): String?
        val isValid: Boolean
        fun clear()
    }
}
