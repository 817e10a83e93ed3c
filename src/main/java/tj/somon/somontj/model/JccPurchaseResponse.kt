/*
 * Gson-filled purchase result. success stays false unless the response JSON sets it to true.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class JccPurchaseResponse {
    @SerializedName("success")
    var success = false
        private set
    @SerializedName("errors")
    private lateinit var errors: String
}
