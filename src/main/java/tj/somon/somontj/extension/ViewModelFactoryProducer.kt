/*
 * Wraps createAction in a new ProvidedViewModelFactory on each call; createAction must be assigned
 * first, or the lateinit access throws.
 */
package tj.somon.somontj.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer : () -> ViewModelProvider.Factory {

    lateinit var createAction: () -> ViewModel

    override fun invoke(): ViewModelProvider.Factory {
        return ProvidedViewModelFactory(createAction = createAction)
    }
}
