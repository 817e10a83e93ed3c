/*
 * Returns the activity's ViewModelStore when invoked, so view models resolved through it live in
 * that activity's scope.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AdActivitySpecialStore11(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
