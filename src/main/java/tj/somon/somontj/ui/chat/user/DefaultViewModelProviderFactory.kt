/*
 * Function object that returns the activity's default view-model factory. activity must be set
 * before invoke, or lateinit throws UninitializedPropertyAccessException.
 */
package tj.somon.somontj.ui.chat.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelProviderFactory : () -> ViewModelProvider.Factory {

    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
