package tj.somon.somontj.ui.listing.yandex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half the margin on every side of each item, so neighbours end up a full margin apart.
 */
class CustomSpacingDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = margin / 2
        outRect.set(half, half, half, half)
    }
}
