/*
 * Exposes two observable text labels that setupData fills by appending fixed values to
 * caller-supplied prefixes.
 */
package tj.somon.somontj.ui.about.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel() {
    val version = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    /**
     * Assigns LiveData.value directly, so call it on the main thread.
     */
    fun setupData(versionText: String, assemblingText: String) {
        version.value = "$versionText 26.4.0"
        code.value = "$assemblingText 2604000"
    }
}
