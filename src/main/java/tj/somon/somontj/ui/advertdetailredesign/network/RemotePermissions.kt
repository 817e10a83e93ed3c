package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

/**
 * Every field is `String?` (NOT `Boolean`).
 */
data class RemotePermissions(
    val phone: String? = null,
    val whatsapp: String? = null,
    val email: String? = null,
    @SerializedName("cv_form") val cvForm: String? = null,
    val chat: String? = null,
    val delivery: String? = null,
)
