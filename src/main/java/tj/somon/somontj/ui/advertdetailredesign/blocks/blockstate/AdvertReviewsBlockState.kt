/*
 * Holds the review summary; by default the rating and count are zero and the label is empty.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertReviewsBlockState(
    val averageRating: Double = 0.0,
    val reviewsCount: Int = 0,
    val reviewsLabel: String = ""
)
