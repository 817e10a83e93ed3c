/*
 * Supplies view-model creation extras from the optional producer, or else the host activity's
 * defaults; requireActivity throws if the fragment is detached.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
