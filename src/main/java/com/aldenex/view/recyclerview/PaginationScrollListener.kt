package com.aldenex.view.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to within [threshold] items of its end, unless
 * a page is loading or the last one has arrived.
 */
abstract class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 5,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isLoading() || isLastPage()) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible >= 0 && lastVisible >= layoutManager.itemCount - 1 - threshold) {
            // RecyclerView calls this inside its layout pass too (after a layout that shows other
            // rows), where a change to the adapter loses its request for a new layout and the list
            // keeps showing the old rows: ask on the next frame.
            recyclerView.post { loadMoreItems() }
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
