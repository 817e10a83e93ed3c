/*
 * Gives the shimmer a left-to-right, untilted alpha highlight with a base alpha of 0.65.
 */
package tj.somon.somontj.extension

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.initDefaultSettings() {
    setShimmer(
        Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(0.65f)
            .setTilt(0f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .build()
    )
}
