/*
 * Holds the editable user-profile fields as LiveData for the settings screen and converts them to
 * and from the server types. processUserData fills the fields from a Profile. processUserSettings
 * stores a UserSettings object, and userSettings() writes the current field values into that same
 * object. Calling processUserSettings first means fields this class never writes keep the values
 * that were passed in; otherwise they keep the defaults of a fresh UserSettings.
 */
package tj.somon.somontj.ui.settings.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.collect.HashMultimap
import java.util.Locale
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.UserSettings

class UserProfileViewModel : ViewModel() {

    val name: MutableLiveData<String> = MutableLiveData("")
    private val phone: MutableLiveData<String> = MutableLiveData("")
    val location: MutableLiveData<String> = MutableLiveData("")
    val mail: MutableLiveData<String> = MutableLiveData("")
    val phones: MutableLiveData<List<String>> = MutableLiveData(emptyList())
    val isBusiness: MutableLiveData<Boolean> = MutableLiveData(false)
    val legalName: MutableLiveData<String> = MutableLiveData("")
    val companyName: MutableLiveData<String> = MutableLiveData("")
    val website: MutableLiveData<String> = MutableLiveData("")
    val contactPhone: MutableLiveData<String> = MutableLiveData("")
    var citiWithDistricts: HashMultimap<Int, Int> = HashMultimap.create<Int, Int>()
    private var userSettings = UserSettings()

    fun processUserData(user: Profile) {
        name.value = user.name
        // formatNumberToRFC3966 returns a string that starts with "tel:", or null when it cannot
        // format the number. The prefix is stripped, and on null the raw profile phone is used.
        val format = PhoneNumberUtils.formatNumberToRFC3966(
            user.phone,
            Locale.getDefault().country
        )
        phone.value = format?.removePrefix("tel:") ?: user.phone
        // Builds a new list, so later changes to this list do not reach the Profile's own list.
        phones.value = user.allPhones.toMutableList()
        mail.value = user.email
        isBusiness.value = user.isBusinessUser
        legalName.value = user.legalName
        companyName.value = user.companyName
        website.value = user.website
        contactPhone.value = user.contactPhone
    }

    /**
     * Mutates and returns the stored instance rather than a new object. A null LiveData value
     * becomes an empty string.
     */
    fun userSettings(): UserSettings {
        userSettings.apply {
            name = this@UserProfileViewModel.name.value ?: ""
            email = this@UserProfileViewModel.mail.value ?: ""
            // Business fields are written only when isBusiness is true; otherwise they keep
            // whatever the stored settings already held.
            if (this@UserProfileViewModel.isBusiness.value == true) {
                legalName = this@UserProfileViewModel.legalName.value ?: ""
                companyName = this@UserProfileViewModel.companyName.value ?: ""
                website = this@UserProfileViewModel.website.value ?: ""
                contactPhone = this@UserProfileViewModel.contactPhone.value ?: ""
            }
        }
        return userSettings
    }

    /**
     * Replaces the object that later userSettings() calls fill in.
     */
    fun processUserSettings(first: UserSettings) {
        userSettings = first
    }
}
