/*
 * Creates ViewModels from an injected map of class to Provider, so one singleton factory serves
 * every bound ViewModel type.
 */
package tj.somon.somontj.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModels: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getValue throws NoSuchElementException for an unbound class, and each call asks the
        // Provider anew.
        return viewModels.getValue(modelClass).get() as T
    }
}
