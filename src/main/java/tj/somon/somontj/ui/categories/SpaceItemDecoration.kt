package tj.somon.somontj.ui.categories

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets every item of a list by the given sides. [start], [horizontal], [lineTopMargin],
 * [endSpace], [rv] and [space03] add to the left, both horizontal sides, the top and the right;
 * [space] goes after each item along the list's orientation, and [outerSpace] before the first
 * and after the last one.
 */
class SpaceItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val outerSpace: Int = 0,
    private val start: Int = 0,
    private val endSpace: Int = 0,
    private val horizontal: Int = 0,
    private val space: Int = 0,
    private val rv: Int = 0,
    private val space03: Int = 0,
    private val lineTopMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        outRect.left = left + start + horizontal
        outRect.top = top + lineTopMargin
        outRect.right = right + endSpace + horizontal + rv + space03
        outRect.bottom = bottom
        if (vertical) outRect.bottom += space else outRect.right += space
        if (position == 0) {
            if (vertical) outRect.top += outerSpace else outRect.left += outerSpace
        }
        if (position == last) {
            if (vertical) outRect.bottom += outerSpace else outRect.right += outerSpace
        }
    }
}
