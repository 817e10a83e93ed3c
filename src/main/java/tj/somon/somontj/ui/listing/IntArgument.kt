/*
 * Reads an Int fragment argument by key, using the default when the bundle or the entry is
 * missing.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

private class IntArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment) -> Int {
    override fun invoke(thisRef: Fragment): Int {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Int) {
            throw ClassCastException("Property $key has different class type")
        }
        // When both the argument and the default are null, this cast throws instead of producing a
        // value.
        return value as Int
    }
}
