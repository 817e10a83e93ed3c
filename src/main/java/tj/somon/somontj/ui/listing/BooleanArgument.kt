/*
 * Reads a Boolean fragment argument by key, using the default when the bundle or the entry is
 * absent.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

private class BooleanArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment) -> Boolean {
    override fun invoke(thisRef: Fragment): Boolean {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        // A null argument together with a null default makes this non-null cast throw.
        return value as Boolean
    }
}
