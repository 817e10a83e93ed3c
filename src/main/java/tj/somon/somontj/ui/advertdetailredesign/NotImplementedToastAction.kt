/*
 * Shows a short "Not implemented yet" toast in the given context when invoked with a string.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.widget.Toast

internal class NotImplementedToastAction(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(text: String) {
        Toast.makeText(context, "Not implemented yet", Toast.LENGTH_SHORT)
            .show()
    }
}
