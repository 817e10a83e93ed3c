package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * Body of the Cloudinary video removal: the video's public id as a string.
 */
class DeleteVideoRequestRemote(
    @SerializedName("id")
    val id: String,
)
