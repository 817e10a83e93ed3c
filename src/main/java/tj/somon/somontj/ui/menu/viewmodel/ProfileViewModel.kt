/*
 * Exposes a single observable loading flag, initially false, held by a ViewModel.
 */
package tj.somon.somontj.ui.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileViewModel: ViewModel() {

    val loading = MutableLiveData(false)
}
