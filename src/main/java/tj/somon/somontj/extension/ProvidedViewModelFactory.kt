/*
 * A ViewModel factory that ignores the requested class: each create call runs createAction and
 * casts the result, unchecked, to the requested type.
 */
package tj.somon.somontj.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProvidedViewModelFactory(private val createAction: () -> ViewModel) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return createAction() as VM
    }
}
