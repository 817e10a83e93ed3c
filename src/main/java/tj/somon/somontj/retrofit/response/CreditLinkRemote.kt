/*
 * Holds a reply with a success flag, redirect URL and transaction id; each stays null when its key
 * is missing.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class CreditLinkRemote(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
    @SerializedName("transaction_id")
    val transactionId: Int? = null
)
