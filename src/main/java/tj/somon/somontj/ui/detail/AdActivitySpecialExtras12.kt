/*
 * Produces view model CreationExtras: the supplied producer's result if one exists, else the
 * activity's default extras when the producer is null.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class AdActivitySpecialExtras12(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }
}
