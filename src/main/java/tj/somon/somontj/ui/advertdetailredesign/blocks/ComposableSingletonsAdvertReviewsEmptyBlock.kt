/*
 * Stores preview lambdas for AdvertReviewsEmptyBlock, each passing a fixed title and message and
 * an onAction that does nothing.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState

internal object ComposableSingletonsAdvertReviewsEmptyBlock {
  private val emptyReviewsPreview: @Composable () -> Unit = { ->
    AdvertReviewsEmptyBlock(
      state = AdvertReviewsEmptyBlockState(
        title = "No reviews yet",
        message = "The rating will be formed after the first review is published",
      ),
      onAction = { },
    )
  }

  /**
   * Unlike the first preview, this one also sets actionLabel and actionDrawableRes, which the
   * first omits. The state therefore builds with or without an action, and this case shows the
   * block with its action present.
   */
  private val emptyReviewsWithActionPreview: @Composable () -> Unit = { ->
    AdvertReviewsEmptyBlock(
      state = AdvertReviewsEmptyBlockState(
        title = "No reviews yet",
        message = "The rating will be formed after the first review is published",
        actionLabel = "Leave feedback",
        actionDrawableRes = 42,
      ),
      onAction = { },
    )
  }
}
