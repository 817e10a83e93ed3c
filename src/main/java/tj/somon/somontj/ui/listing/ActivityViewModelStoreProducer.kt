/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws when the
 * fragment has no activity.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
