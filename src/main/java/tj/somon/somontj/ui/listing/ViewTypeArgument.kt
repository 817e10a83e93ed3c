/*
 * Reads a ViewType fragment argument by key, using the default when the bundle or entry is missing
 * or null.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment
import tj.somon.somontj.model.ViewType

private class ViewTypeArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment) -> ViewType {
    override fun invoke(thisRef: Fragment): ViewType {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is ViewType) {
            throw ClassCastException("Property $key has different class type")
        }
        // When both the argument and the default are null, this cast throws instead of producing a
        // ViewType.
        return value as ViewType
    }
}
