@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package tj.somon.somontj.model.interactor

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import com.aldenex.helper.SingleClickListener

// View helpers of the ExtensionsKt facade. They live in their own file because they need nothing
// but the Android views, while Extensions.kt maps models and needs the application; Java callers
// still reach them as ExtensionsKt.*.

/**
 * The receiver is a night mode constant, and setting it affects the whole app, not a single
 * activity.
 */
fun Int.changeDarkMode() {
    Log.e("THEME","saved theme = $this current theme = ${AppCompatDelegate.getDefaultNightMode()}")
    AppCompatDelegate.setDefaultNightMode(this)
}

@Deprecated("")
@JvmOverloads
fun View.setSingleOnClickListener(delay: Int = 2000,onSingleClick: (View) -> Unit) {
    setOnClickListener(SingleClickListener(delay) {
        onSingleClick.invoke(it)
    })
}

fun EditText.addAfterChangeTextListener(listener: (s: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Receives the full text after every change, including changes made by setText.
        override fun afterTextChanged(s: Editable) {
            listener.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

    })
}
