package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * A listing widget with a gallery of new-building projects and a link to all of them.
 */
data class WidgetNewBuildingGalleryRemote(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("items")
    val items: List<WidgetNewBuildingItemRemote> = emptyList(),
)
