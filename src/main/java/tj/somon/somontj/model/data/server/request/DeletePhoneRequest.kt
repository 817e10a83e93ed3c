/*
 * JSON body that carries one phone number under the `phone` key.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

data class DeletePhoneRequest(
    @SerializedName("phone")
    private val phone: String
)
