/*
 * Looks up the activity's ViewModelStore at invocation time; the activity reference is its only
 * state.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AdActivitySpecialStore5(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
