/*
 * Drives paging and scroll-depth callbacks for a RecyclerView with a linear layout. On each scroll
 * it reads the visible, total and first-visible counts. The loading flag blocks new requests until
 * the adapter's item count grows past the count recorded earlier, or drops to zero. Once near the
 * end, it advances currentPage, posts loadMore and sets loading again. resetPageCount clears the
 * page and count bookkeeping for a fresh list.
 */
package tj.somon.somontj.ui.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private var listingCallback: ListingUICallback?
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    /**
     * Starts true, so the first scroll only records the initial item count.
     */
    var loading = true
    private val visibleThreshold = 10
    private var currentPage = 0
    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var firstVisibleItem = 0

    private val loadMore = Runnable { onLoadMore(currentPage) }

    fun setListingCallback(listingCallback: ListingUICallback?) {
        this.listingCallback = listingCallback
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = recyclerView.adapter?.itemCount ?: 0
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        if (loading) {
            // A count of zero also clears loading, so an empty list can request again.
            if (totalItemCount > previousTotal || totalItemCount == 0) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Request the next page once the end is within visibleThreshold items
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // Example: with 50 items, 8 visible and the first at 32, 42 <= 42 triggers a request.
            // Posting runs the callback after the current scroll pass.
            currentPage++
            recyclerView.post(loadMore)
            loading = true
        }

        // These are exact equality checks, so they fire on every scroll event while that item is
        // first. A fling can also jump past the position without firing.
        if (firstVisibleItem == 5) {
            listingCallback?.onScrolledToFifthItem()
        }
        if (firstVisibleItem == 10) {
            listingCallback?.onScrolledToTenthItem()
        }
        if (firstVisibleItem == 20 || firstVisibleItem == 21) {
            listingCallback?.onScrolledToTwentiesItem()
        }
    }


    /**
     * The page number is ignored; only onScrolledToEnd is notified.
     */
    fun onLoadMore(current_page: Int) {
        listingCallback?.onScrolledToEnd()
    }

    /**
     * Leaves loading unchanged; the visible counts refresh on the next scroll.
     */
    fun resetPageCount() {
        currentPage = 0
        previousTotal = 0
        totalItemCount = 0
    }
}
