/*
 * Gson fills this purchase reply from JSON; private setters keep callers read-only, and absent
 * keys keep the defaults.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class VivaPurchaseResponse {

    @SerializedName("success")
    var success: Boolean = false
        private set

    @SerializedName("redirect_url")
    var redirectUrl: String = ""
        private set

    @SerializedName("transaction_id")
    var transactionId: Int = 0
        private set
}
