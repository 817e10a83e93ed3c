/*
 * Request body that sends the transaction, the phone number and a verification code; the property
 * amount is written under the JSON key code.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class TopUpVerifyCodeRequest(
    @SerializedName("transaction") private val transaction: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("code") private val amount: String
)
