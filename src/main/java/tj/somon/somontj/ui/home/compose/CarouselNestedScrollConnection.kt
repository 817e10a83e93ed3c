/*
 * Lets a carousel collapse and re-expand by sharing nested scroll deltas with a child list through
 * two float states. onPreScroll takes upward drags before the child scrolls and moves the offset
 * down to minus the height. onPostScroll uses downward scroll the child left unused to bring the
 * offset back to zero. If the height is zero or negative, both methods pass the whole delta
 * through.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

private class CarouselNestedScrollConnection(
    private val carouselHeightPx: MutableFloatState,
    private val carouselOffsetPx: MutableFloatState,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (carouselHeightPx.floatValue <= 0f) return Offset.Zero
        val dy = available.y
        if (dy < 0f && carouselOffsetPx.floatValue > -carouselHeightPx.floatValue) {
            val old = carouselOffsetPx.floatValue
            // With height 300 and offset -250, a drag of -80 clamps to -300, so only -50 is
            // reported consumed.
            carouselOffsetPx.floatValue = (carouselOffsetPx.floatValue + dy).coerceAtLeast(-carouselHeightPx.floatValue)
            val consumed = carouselOffsetPx.floatValue - old
            return Offset(0f, consumed)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (carouselHeightPx.floatValue <= 0f) return Offset.Zero
        val dy = available.y
        // Since this runs after the child scrolled, the carousel re-expands only with scroll the
        // child could not use.
        if (dy > 0f && carouselOffsetPx.floatValue < 0f) {
            val old = carouselOffsetPx.floatValue
            carouselOffsetPx.floatValue = (carouselOffsetPx.floatValue + dy).coerceAtMost(0f)
            val consumedDy = carouselOffsetPx.floatValue - old
            return Offset(0f, consumedDy)
        }
        return Offset.Zero
    }
}
