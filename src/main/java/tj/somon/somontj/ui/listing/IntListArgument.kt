/*
 * Reads an integer-list fragment argument by key, using the default when the bundle or entry is
 * missing.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

private class IntListArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment) -> ArrayList<Int> {
    /**
     * Generic erasure means only the ArrayList type can be checked, so elements are not verified
     * to be Int until they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(thisRef: Fragment): ArrayList<Int> {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is ArrayList<*>) {
            throw ClassCastException("Property $key has different class type")
        }
        // A null argument with a null default makes this cast throw.
        return value as ArrayList<Int>
    }
}
