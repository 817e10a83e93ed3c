/*
 * Looks up key in the fragment's arguments and returns defaultValue when the arguments or the
 * value is missing.
 */
package tj.somon.somontj.extension

import androidx.fragment.app.Fragment

class FragmentArgumentReader : (Fragment) -> Any? {

    lateinit var key: String
    var defaultValue: Any? = null

    override fun invoke(thisRef: Fragment): Any? {
        return thisRef.arguments?.get(key) ?: defaultValue
    }
}
