/*
 * Request body for an admin chat translation, sent as JSON. If the second value is null, Gson
 * leaves `staff_id` out by default.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

class AdminChatTranslateRequest(
    @SerializedName("id")
    private val id: String,

    @SerializedName("staff_id")
    private val advertId: String? = null,
)
