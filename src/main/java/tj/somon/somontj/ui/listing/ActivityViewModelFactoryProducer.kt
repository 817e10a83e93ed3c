/*
 * Returns the host activity's default view-model factory, read again on every call, so the
 * fragment must be attached at that moment.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
