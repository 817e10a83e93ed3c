/*
 * Reads an AdFilter from the fragment's arguments by key, falling back to the default when there
 * is no bundle or the entry is null.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment
import tj.somon.somontj.ui.filter.AdFilter

private class AdFilterArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment) -> AdFilter {
    override fun invoke(thisRef: Fragment): AdFilter {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is AdFilter) {
            throw ClassCastException("Property $key has different class type")
        }
        // If both the argument and the default are null, this cast throws instead of returning
        // null.
        return value as AdFilter
    }
}
