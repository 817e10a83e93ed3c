package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * A listing widget that leads to the home valuation: its title, text and icon URL.
 */
data class WidgetHomeEvaluationRemote(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
)
