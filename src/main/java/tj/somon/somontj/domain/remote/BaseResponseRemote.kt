package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * The server's plain answer: status 0 is success, otherwise error and/or errors say why.
 */
class BaseResponseRemote(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("errors")
    val errors: List<String>? = null,
)
