package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * One project of the new-building gallery widget; price comes already formatted.
 */
data class WidgetNewBuildingItemRemote(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("description")
    val description: String? = null,
)
