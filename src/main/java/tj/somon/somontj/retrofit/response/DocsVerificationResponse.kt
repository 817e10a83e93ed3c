/*
 * Holds a verification reply: a success flag, URL, session id and client session token, each null
 * when absent. The success key matches the field name.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class DocsVerificationResponse(

    val success: Boolean? = null,
    @SerializedName("verification_url")
    val verificationUrl: String? = null,
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("client_session_token")
    val sessionToken: String? = null
)
