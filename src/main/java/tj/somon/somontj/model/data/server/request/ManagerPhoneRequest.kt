/*
 * JSON body that pairs a phone number with a numeric `code`.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

data class ManagerPhoneRequest(
    @SerializedName("phone")
    private val phone: String,

    @SerializedName("code")
    private val code: Int,
)
