package tj.somon.somontj.ui.listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the two-column listing grid: spaceHorizontal between the columns, split over the
 * two neighbours, and spaceVertical below every row. Items that take the whole row get no side
 * offsets.
 */
class SpaceListingItemDecoration(
    private val spaceHorizontal: Int,
    private val spaceVertical: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.bottom = spaceVertical
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = manager.spanCount
        val spanSize = manager.spanSizeLookup.getSpanSize(position)
        if (spanSize >= spanCount) return
        val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
        outRect.left = column * spaceHorizontal / spanCount
        outRect.right = spaceHorizontal - (column + 1) * spaceHorizontal / spanCount
    }
}
