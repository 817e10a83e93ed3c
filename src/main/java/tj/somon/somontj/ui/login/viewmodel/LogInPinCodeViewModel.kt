/*
 * A view model whose only state is a private error text LiveData.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LogInPinCodeViewModel : ViewModel() {
    private val error = MutableLiveData("")
}
