/*
 * Gson request body carrying the purchase amount; platform defaults to android.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class VivaCreatePurchaseRequest(
    @SerializedName("amount") private val amount: Double,
    @SerializedName("platform") private val platform: String = "android"
)
