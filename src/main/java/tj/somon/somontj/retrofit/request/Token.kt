package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the push-token calls: {"token": "..."}.
 */
data class Token(
    @SerializedName("token")
    val token: String?,
)
