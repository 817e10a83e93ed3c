/*
 * Animates the grid from listState until the item at sellerBlockIndex is in view.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.lazy.grid.LazyGridState

internal suspend fun scrollToSellerBlock(
    listState: LazyGridState,
    sellerBlockIndex: Int
) {
    listState.animateScrollToItem(sellerBlockIndex)
}
