/*
 * Binds an optional reviews summary to a rating block: the block hides when there is no positive
 * rating and no non-blank label; otherwise the rating and star show only with a rating, and the
 * count label's start margin follows the rating's visibility.
 */
package tj.somon.somontj.extension

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import net.syverix.jacars.R
import tj.somon.somontj.model.ReviewsSummaryLite
import java.util.Locale

fun bindReviewsSummary(
    ratingBlock: View,
    tvRating: TextView,
    ivStar: View,
    tvReviewsCount: TextView,
    summary: ReviewsSummaryLite?,
) {
    // A null summary makes both flags false, so the block hides.
    val hasRating = summary?.let { it.averageRating > 0f } == true
    val hasReviews = summary?.let { it.totalReviewsLabel.isNotBlank() } == true

    if (!hasRating && !hasReviews) {
        ratingBlock.isVisible = false
        return
    }

    ratingBlock.isVisible = true
    tvRating.isVisible = hasRating
    ivStar.isVisible = hasRating

    if (hasRating) {
        val rating = summary!!.averageRating
        // Locale.US keeps a dot as the decimal separator, so 4.0 shows as "4.0".
        tvRating.text = String.format(Locale.US, "%.1f", rating)
    }

    tvReviewsCount.isVisible = hasReviews

    if (hasReviews) {
        tvReviewsCount.text = summary!!.totalReviewsLabel
        // При скрытом рейтинге убираем левый margin, чтобы не было лишнего отступа
        val startMargin = if (hasRating) {
            tvReviewsCount.resources.getDimensionPixelSize(R.dimen.size_2x)
        } else {
            0
        }
        val layoutParams = tvReviewsCount.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = startMargin
        // Setting the params back makes the view apply the new margin.
        tvReviewsCount.layoutParams = layoutParams
    }
}
