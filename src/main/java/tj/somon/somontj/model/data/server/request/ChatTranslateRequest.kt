/*
 * Request body for a chat translation, serialized by Gson. All four values are required strings,
 * each sent under its annotated JSON key.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

class ChatTranslateRequest(
    @SerializedName("id") private val id: String,
    @SerializedName("advertId") private val advertId: String,
    @SerializedName("customerId") private val customerId: String,
    @SerializedName("sellerId") private val sellerId: String,
)
