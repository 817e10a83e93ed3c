/*
 * Request body asking for a signature for one public id. The timestamp defaults to whole seconds
 * at construction time, so 5,999 ms gives 5.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class CloudinarySignatureRequestRemote(
    @SerializedName("public_id") private val publicId: String,
    @SerializedName("timestamp") private val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(
        System.currentTimeMillis()
    ),
    @SerializedName("eager") private val eager: String = "q_80"
)
