/*
 * Gson model for a permissions object, with one nullable string per action such as phone, chat,
 * post_ad or pay. Each key missing from the JSON stays null. Every field has a default, so a
 * no-argument construction gives an object with all permissions null.
 */
package tj.somon.somontj.retrofit

import com.google.gson.annotations.SerializedName

class UserPermissionsRemote(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("whatsapp") val whatsapp: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("cv_form") val cvForm: String? = null,
    @SerializedName("chat") val chat: String? = null,
    @SerializedName("delivery") val delivery: String? = null,
    @SerializedName("user_chat") val userChat: String? = null,
    @SerializedName("post_ad") val postAd: String? = null,
    @SerializedName("edit") val edit: String? = null,
    @SerializedName("activate") val activate: String? = null,
    @SerializedName("update") val update: String? = null,
    @SerializedName("top") val top: String? = null,
    @SerializedName("pay") val pay: String? = null,
    @SerializedName("cancel_remove") val cancelRemove: String? = null,
    @SerializedName("deferred_remove") val deferredRemove: String? = null,
)
