/*
 * A StatelyEditText that counts as valid, and so shows the check icon, once its trimmed text has
 * at least five characters.
 */
package tj.somon.somontj.view.text

import android.content.Context
import android.util.AttributeSet
import com.syverix.models.domain.ValueType

class PhoneCodeEditText(context: Context, attrs: AttributeSet?) : StatelyEditText(context, attrs) {

    override fun getValueType(): ValueType = TODO("Not yet implemented")

    override fun isValid(): Boolean {
        return binding.etInput.text.toString().trim().length >= 5
    }
}
