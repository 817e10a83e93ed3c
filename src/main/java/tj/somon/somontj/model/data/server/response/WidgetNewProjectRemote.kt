package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * A listing widget that leads to the new projects: its title, text and icon URL.
 */
data class WidgetNewProjectRemote(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
)
