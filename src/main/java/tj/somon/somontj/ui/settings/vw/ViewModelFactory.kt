/*
 * Adapts a lambda into a ViewModelProvider.Factory, so a ViewModel that takes constructor
 * arguments can still be created by ViewModelProvider.
 */
package tj.somon.somontj.ui.settings.vw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class ViewModelFactory<T : ViewModel> (private val createAction: () -> T) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // modelClass is ignored and the cast is unchecked, so callers must request T's class.
        return createAction.invoke() as VM
    }
}
