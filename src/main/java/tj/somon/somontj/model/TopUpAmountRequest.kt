/*
 * Gson request body for a top-up amount and phone number; platform is sent as Android unless the
 * caller passes another value.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class TopUpAmountRequest(
    @SerializedName("amount") private val amount: Double,
    @SerializedName("phone") private val phone: String,
    @SerializedName("platform") private val platform: String = "Android"
)
