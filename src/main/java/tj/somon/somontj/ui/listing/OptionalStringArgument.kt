/*
 * Reads an optional String fragment argument by key, using the default when the bundle or entry is
 * missing.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

private class OptionalStringArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment) -> String? {
    override fun invoke(thisRef: Fragment): String? {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        // The smart cast lets value return as String?, and it is null only when the argument and
        // the default are both absent.
        return value
    }
}
