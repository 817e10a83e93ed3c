/*
 * Gson body that sends a phone number together with a state string.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class IMAuthRequest(
    @SerializedName("phone") private val phone: String,
    @SerializedName("state") private val state: String
)
