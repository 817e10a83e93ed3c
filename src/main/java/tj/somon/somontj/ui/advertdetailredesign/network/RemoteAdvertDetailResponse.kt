/*
 * Models the advert detail response that Gson reads from JSON, with SerializedName tying
 * snake_case keys to properties.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor.
 */
data class RemoteAdvertDetailResponse(
    @SerializedName("ad_id") val adId: String? = null,
    @SerializedName("rubric_id") val rubricId: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("permissions") val permissions: RemotePermissions? = null,
    @SerializedName("bottom_bar") val bottomBar: RemoteBottomBar? = null,
    @SerializedName("action_bar") val actionBar: RemoteActionBar? = null,
    private val blocks: List<RemoteAdvertDetailViewTypeItem> = emptyList(),
)
