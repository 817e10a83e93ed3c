/*
 * Gson body for buying a car check report, with the report id and the buyer's phone, name and
 * email.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class CarCheckBuyRequest(
    @SerializedName("report") private val reportId: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("name") private val name: String,
    @SerializedName("email") private val email: String,
)
