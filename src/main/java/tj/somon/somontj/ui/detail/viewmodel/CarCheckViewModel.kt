/*
 * Keeps a car-check request's phone, name, email and ad id, plus a displayed price, in LiveData.
 * setCarCheckData stores the contact details, setCarCheckPrice updates the price, and getAdvertId
 * reads the id back.
 */
package tj.somon.somontj.ui.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class CarCheckViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    private val userPhone = MutableLiveData<String>()
    val carCheckPrice = MutableLiveData<String>()
    private val userName = MutableLiveData<String>()
    private val userEmail = MutableLiveData<String>()
    val error = MutableLiveData<String>("")

    private val advertId = MutableLiveData<Int>()

    /**
     * Null arguments are replaced by "" or -1, so the stored values are never null.
     */
    fun setCarCheckData(
        phone: String? = "",
        name: String? = "",
        email: String? = "",
        adId: Int? = -1
    ) {
        userPhone.value = phone ?: ""
        userName.value = name ?: ""
        userEmail.value = email ?: ""
        advertId.value = adId ?: -1
    }

    fun setCarCheckPrice(price: String) {
        carCheckPrice.value = price
    }

    /**
     * Returns -1 if setCarCheckData has not run yet.
     */
    fun getAdvertId(): Int = advertId.value ?: -1
}
