/*
 * Stores preview lambdas for AdvertReviewsBlock, each passing a fixed AdvertReviewsBlockState and
 * a no-op leave-review callback.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState

internal object ComposableSingletonsAdvertReviewsBlock {
  private val reviewsWithRatingPreview: @Composable () -> Unit = { ->
    AdvertReviewsBlock(
      state = AdvertReviewsBlockState(
        ratingAverage = 4.5,
        ratingCount = 43,
        reviewNoun = "reviews",
      ),
      onLeaveReviewClick = { },
    )
  }

  /**
   * Pairs a 0.0 average with a nonzero ratingCount of 3, so the rendering is seen with a zero
   * rating while reviews still exist.
   */
  private val reviewsZeroRatingPreview: @Composable () -> Unit = { ->
    AdvertReviewsBlock(
      state = AdvertReviewsBlockState(
        ratingAverage = 0.0,
        ratingCount = 3,
        reviewNoun = "reviews",
      ),
      onLeaveReviewClick = { },
    )
  }
}
