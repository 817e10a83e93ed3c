/*
 * Supplies CreationExtras for creating a view model. It uses the producer's result when a producer
 * exists and returns non-null, and otherwise the activity's default extras.
 */
package tj.somon.somontj.ui.chat.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
