/*
 * Holds a video's id, format and duration from the response, plus a progress value that defaults
 * to -1.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CloudinaryVideoRemote(
    @SerializedName("id") var id: String?,
    @SerializedName("format") var format: String?,
    @SerializedName("duration") var duration: Double?,
    val progress: Int = -1
)
