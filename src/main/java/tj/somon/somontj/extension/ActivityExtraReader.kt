/*
 * Looks up key in the activity's intent extras and returns defaultValue when the intent, the
 * extras or the value is missing.
 */
package tj.somon.somontj.extension

import android.app.Activity

class ActivityExtraReader : (Activity) -> Any? {

    /**
     * Must be assigned before invoke, otherwise the lateinit access throws.
     */
    lateinit var key: String
    var defaultValue: Any? = null

    override fun invoke(thisRef: Activity): Any? {
        return thisRef.intent?.extras?.get(key) ?: defaultValue
    }
}
