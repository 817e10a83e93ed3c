/*
 * Maps a payment-start reply: an order id plus a list of bank deep links; status is private.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class QPayResponse(
        @SerializedName("status")
        private val status: Int,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("deeplinks")
        val deeplinks: List<BankLink>
)
