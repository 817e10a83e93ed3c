/*
 * Rating summary read from snake_case JSON keys; a missing rating or count stays zero, and the
 * label stays null.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteReviewsSummary(
    @SerializedName("average_rating") val averageRating: Double = 0.0,
    @SerializedName("reviews_count") val reviewsCount: Int = 0,
    @SerializedName("reviews_label") val reviewsLabel: String? = null,
)
