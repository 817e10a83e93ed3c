package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * The listing layouts a category offers (names of ViewType) and the one it opens with.
 */
data class ViewTypeResponse(
    @SerializedName("default")
    val default: String = "",
    @SerializedName("available")
    val available: List<String> = emptyList(),
)
