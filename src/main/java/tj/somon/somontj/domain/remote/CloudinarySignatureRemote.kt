/*
 * Receives the signature string sent under sign_string, or null when it is absent.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CloudinarySignatureRemote(
    @SerializedName("sign_string") val signature: String? = null
)
