/*
 * Callback that ignores its message argument and shows a fixed short toast through the held
 * context.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.widget.Toast

internal class NotImplementedToast(private val context: Context) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(context, "Not implemented yet", Toast.LENGTH_SHORT).show()
    }
}
