/*
 * Clickable text span passing its fixed phone string to the given action when tapped, drawn
 * without an underline.
 */
package tj.somon.somontj.ui.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PhoneClickSpan(
    private val clickSpanAction: (String) -> Unit,
    private val phone: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickSpanAction(phone)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
