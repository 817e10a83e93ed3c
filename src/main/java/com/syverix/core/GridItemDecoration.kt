/*
 * Sets the spacing around each item of a RecyclerView grid so the outer edges get a full margin
 * and inner gaps are split between neighbours. getItemOffsets reads the item's column from its
 * GridLayoutManager params and picks a two- or three-column rule by spanCount. It then gives every
 * item the same top margin.
 */
package com.syverix.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R

class GridItemDecoration(
    private val spanCount: Int = 2,
    private val dimenRes: Int = R.dimen.size_2x
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Resolved on every call, so margin follows the current resources for dimenRes.
        val margin = view.resources.getDimensionPixelSize(dimenRes)
        val columnIndex = countColumnIndex(view)
        when (spanCount) {
            2 -> selectionMargins(columnIndex, outRect, margin)
            // For any other spanCount, the left and right sides are not set here.
            3 -> categoryMargins(columnIndex, outRect, margin)
        }

        // Every item gets the same top margin
        outRect.top = margin
    }

    private fun selectionMargins(
        columnIndex: Int,
        outRect: Rect,
        margin: Int
    ) {
        // With margin 16px, column 0 gets 16 left and 8 right, and column 1 gets 8 left and 16
        // right, so the gap between them totals 16.
        outRect.left = if (columnIndex == 0) margin else margin / 2
        outRect.right = if (columnIndex == 0) margin / 2 else margin
    }

    private fun categoryMargins(
        columnIndex: Int,
        outRect: Rect,
        margin: Int
    ) {
        when (columnIndex) {
            0 -> {
                outRect.left = margin
                outRect.right = margin / 2
            }
            1 -> {
                // The middle column gets margin / 1.4 on both sides: with 16px that is 11.43,
                // truncated to 11.
                outRect.left = (margin / 1.4).toInt()
                outRect.right = outRect.left
            }
            2 -> {
                outRect.left = margin / 2
                outRect.right = margin
            }
        }
    }

    private fun countColumnIndex(view: View): Int {
        // The cast throws if the view's params are not GridLayoutManager params; with spanSize 1,
        // the column is spanIndex itself, so spanIndex 2 gives column 2.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        return params.spanIndex / params.spanSize
    }
}
