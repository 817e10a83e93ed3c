/*
 * Holds login state as public LiveData for phone, support phone, auth types, prefixes, countries,
 * input, button and terms flags, an automatic SMS code, loader and error. Plain fields carry
 * prefix, formats and pin-code settings.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tj.somon.somontj.retrofit.response.CountryPrefix

class LogInViewModel : ViewModel() {
    val phone = MutableLiveData<String>()

    val authSupportPhone = MutableLiveData<String>()
    val authTypes = MutableLiveData<List<String>>()
    val phonePrefixes = MutableLiveData<List<String>>()
    val countries = MutableLiveData<List<CountryPrefix>>()

    val phoneInputState = MutableLiveData<Boolean>()
    val btnContinueState = MutableLiveData<Boolean>()
    val termsAgree = MutableLiveData<Boolean>()

    val autoSMSCode = MutableLiveData<String>()
    val loader = MutableLiveData(false)
    val error = MutableLiveData("")

    var phonePrefix: String = ""
    var phoneFormats: Map<String, String> = emptyMap()
    var pinCodeLength: Int = 6
    var hasPinCode: Boolean = false
    var recreatePinCode: Boolean = false
    var allowPinCode: Boolean = false
    var maskedPhone: String = ""


    /**
     * Prefix plus the phone with spaces stripped: prefix "+7" and phone "12 34" give "+71234".
     */
    val fullPhone: String get() = phonePrefix + phone.value?.replace(" ", "")

    /**
     * Keeps the first two and last two characters and every space, and puts X for the rest: "12
     * 345 67" becomes "12 XXX 67"; with four characters or fewer, each one is kept.
     */
    fun maskPhone(formatted: String): String {
        var result = ""
        formatted.forEachIndexed { nI, char ->
            result += when (nI) {
                0, 1, formatted.length-2, formatted.length-1 -> char
                else -> {
                    if (char.toString() == " ") char
                    else "X"
                }
            }
        }
        return result
    }
}
