/*
 * Returns the activity's ViewModelStore each time it is invoked, reading it at call time and not
 * at construction.
 */
package tj.somon.somontj.extension

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
