/*
 * Provides the activity's ViewModelStore on each call, tying view models fetched with it to that
 * activity.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AdActivitySpecialStore2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
