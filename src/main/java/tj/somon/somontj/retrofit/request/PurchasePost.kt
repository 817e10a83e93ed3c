package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * A Google Play purchase sent for verification to wallet-fill-up/google/.
 */
data class PurchasePost(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
)
