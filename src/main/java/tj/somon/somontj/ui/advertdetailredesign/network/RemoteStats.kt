package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

/**
 * View counts + publish date.
 */
data class RemoteStats(
    @SerializedName("favorites_count") val favoritesCount: Int = 0,
    val views: Int = 0,
    val published: String? = null,
)
