/*
 * Returns the activity's default view model factory, read at each invocation rather than captured
 * at construction.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AdActivityShowAdItemViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
