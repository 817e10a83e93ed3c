/*
 * A view model holding private LiveData for an entered code, input and continue-button enabled
 * flags, an Int and a text for a counter, a send-again enabled flag, and an error text.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LogInVerifySmsViewModel : ViewModel() {
    private val code = MutableLiveData<String>()
    private var codeInputState = MutableLiveData<Boolean>()
    private var btnContinueState = MutableLiveData<Boolean>()

    private var counterShow = MutableLiveData<Int>()
    private var counterText = MutableLiveData<String>()
    private var sendAgainEnableState = MutableLiveData<Boolean>()

    private val error = MutableLiveData("")

}
