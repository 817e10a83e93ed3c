/*
 * Function object that reads the activity's ViewModelStore again each time it is invoked, instead
 * of keeping the store it saw first.
 */
package tj.somon.somontj.ui.chat.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
