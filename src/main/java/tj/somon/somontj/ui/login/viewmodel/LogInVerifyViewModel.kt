/*
 * Exposes public LiveData for a verification step: the code, enabled flags for input, continue and
 * again, Int values for counter and again display, counter text and an error text.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LogInVerifyViewModel : ViewModel() {
    val code = MutableLiveData<String>()
    val codeInputState = MutableLiveData<Boolean>()
    val btnContinueState = MutableLiveData<Boolean>()

    val counterShow = MutableLiveData<Int>()
    val counterText = MutableLiveData<String>()
    val againEnableShow = MutableLiveData<Int>()
    val againEnableState = MutableLiveData<Boolean>()

    val error = MutableLiveData("")

}
