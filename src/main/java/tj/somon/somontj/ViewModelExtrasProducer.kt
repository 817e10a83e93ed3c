/*
 * Supplies view-model creation extras, preferring the given producer and falling back to the
 * activity's defaults.
 */
package tj.somon.somontj

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Falls back when the producer is absent or returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
