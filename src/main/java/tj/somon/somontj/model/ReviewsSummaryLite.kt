/*
 * Holds a review summary that Gson reads from snake_case JSON keys; every field has a default, so
 * keys missing from the JSON keep zero or empty text.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewsSummaryLite(
    @SerializedName("average_rating")
    val averageRating: Float = 0F,
    @SerializedName("total_reviews_label")
    val totalReviewsLabel: String = "",
    @SerializedName("rating_description")
    private val ratingDescription: String = "",
) : Serializable
