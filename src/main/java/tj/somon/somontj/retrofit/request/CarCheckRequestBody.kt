/*
 * Gson body for a car check on an advert, with the advert id and the contact's phone, name and
 * email.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class CarCheckRequestBody(
    @SerializedName("phone") private val phone: String,
    @SerializedName("name") private val name: String,
    @SerializedName("advert") private val advertId: Int,
    @SerializedName("email") private val email: String
)
