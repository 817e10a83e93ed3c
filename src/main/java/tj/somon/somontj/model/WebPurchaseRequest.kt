/*
 * Gson request body with amount, an optional token sent as encrypted_data, and platform defaulting
 * to android.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class WebPurchaseRequest(
    @SerializedName("amount") private val amount: Double,
    @SerializedName("encrypted_data") private val purchaseToken: String? = null,
    @SerializedName("platform") private val platform: String = "android"
)
