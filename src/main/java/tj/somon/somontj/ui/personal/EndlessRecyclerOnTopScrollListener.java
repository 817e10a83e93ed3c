/*
 * Triggers paged loading as a RecyclerView with a LinearLayoutManager scrolls. On each scroll
 * event it finds the first and last visible adapter positions by scanning the attached children
 * against the padded bounds given by an OrientationHelper. It then compares the adapter count with
 * the known total. If the last visible position is within 16 of the adapter's end, it requests the
 * next page through onLoadMore. Otherwise, once the adapter holds exactly the total, it calls
 * onNothingToLoad a single time. Callers should set network loading to true around each request,
 * because nothing here sets it, and scrolling again before that would request more pages.
 */
package tj.somon.somontj.ui.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EndlessRecyclerOnTopScrollListener extends RecyclerView.OnScrollListener {

    private FastAdapter mAdapter;

    private int mVisibleThreshold = -1;
    private int mVisibleItemCount;
    private int mLastVisibleItemPosition;
    private int mTotalItemCount;
    private boolean mLoading = true;

    /**
     * -1 means the total is unknown. With -1 no page is ever requested, because no count is below
     * -1, and onNothingToLoad is switched off.
     */
    private int mTotalItems = -1;

    /**
     * This is written from outside through setNetworkLoading. While it is true, no further page is
     * requested.
     */
    private AtomicBoolean mNetworkLoading = new AtomicBoolean(false);
    private int mPreviousTotal = 0; // The total number of items in the dataset after the last load


    private int mFirstVisibleItem;

    private int mCurrentPage = 0;
    private LinearLayoutManager mLayoutManager;
    /**
     * This is never reset, so onNothingToLoad fires at most once for each listener instance.
     */
    private boolean mAlreadyCalledOnNoMore;

    private boolean mIsOrientationHelperVertical;
    private OrientationHelper mOrientationHelper;

    public EndlessRecyclerOnTopScrollListener(FastAdapter adapter, int totalItems) {
        this.mAdapter = adapter;
        this.mTotalItems = totalItems;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        if (mLayoutManager == null) {
            // The cast needs a LinearLayoutManager, and the first manager seen is kept even if the
            // view's manager is later replaced.
            mLayoutManager = ((LinearLayoutManager) view.getLayoutManager());
        }

        if (mVisibleThreshold == -1) {

            mVisibleThreshold = findLastVisibleItemPosition(view) - findFirstVisibleItemPosition(view);
        }

        mVisibleItemCount = view.getChildCount();
        mTotalItemCount = mLayoutManager.getItemCount();
        mFirstVisibleItem = findFirstVisibleItemPosition(view);
        mLastVisibleItemPosition = findLastVisibleItemPosition(view);
        // This overwrites the layout manager's count, so the paging check below uses the adapter's
        // own count.
        mTotalItemCount = mAdapter.getItemCount();


        // Load the next page once the last visible item is within 16 items of the end
        if (!mNetworkLoading.get() && mTotalItemCount < mTotalItems && (mLastVisibleItemPosition + 16) > mTotalItemCount) {

            // Pages start at 1 because the counter starts at 0. For example, with a total of 100,
            // 40 loaded items and the last visible position at 25, 25 + 16 = 41 > 40, so page 1 is
            // requested.
            mCurrentPage++;
            onLoadMore(mCurrentPage);
            mLoading = true;
        } else if (isNothingToLoadFeatureEnabled() && isNothingToLoadNeeded()) {

            // This is reached only when no page was requested on this event, and only once the
            // adapter count equals the total exactly.
            onNothingToLoad();
            mAlreadyCalledOnNoMore = true;
        }
    }

    public abstract void onLoadMore(int current_page);

    public abstract void onNothingToLoad();

    public void setPreviousTotal(final int aPreviousTotal) {
        mPreviousTotal = aPreviousTotal;

    }

    public void setNetworkLoading(boolean aNetworkLoading) {
        mNetworkLoading.set(aNetworkLoading);

    }

    public void setTotalItems(final int aTotalItems) {
        mTotalItems = aTotalItems;

    }

    public boolean isNothingToLoadFeatureEnabled() {
        return mTotalItems != -1;
    }

    private int findLastVisibleItemPosition(RecyclerView view) {

        // The scan runs from the last child index down to 0, because -1 is the exclusive stop. It
        // returns the last child that overlaps the visible area, or -1 when no child does.
        View child = findOneVisibleChild(view.getChildCount() - 1, -1, false, true);

        return child == null ? -1 : view.getChildAdapterPosition(child);
    }

    private int findFirstVisibleItemPosition(RecyclerView view) {
        View child = findOneVisibleChild(0, mLayoutManager.getChildCount(), false, true);

        return child == null ? -1 : view.getChildAdapterPosition(child);
    }

    private boolean isNothingToLoadNeeded() {
        return (mAdapter.getItemCount() == mTotalItems) && !mAlreadyCalledOnNoMore;
    }

    private View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        // The helper is built on first use and rebuilt whenever the manager's scroll direction no
        // longer matches the cached one.
        if (mLayoutManager.canScrollVertically() != mIsOrientationHelperVertical || mOrientationHelper == null) {
            mIsOrientationHelperVertical = mLayoutManager.canScrollVertically();
            mOrientationHelper = mIsOrientationHelperVertical ? OrientationHelper.createVerticalHelper(mLayoutManager) : OrientationHelper.createHorizontalHelper(mLayoutManager);
        }


        int start = this.mOrientationHelper.getStartAfterPadding();
        int end = this.mOrientationHelper.getEndAfterPadding();
        int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;

        for (int i = fromIndex; i != toIndex; i += next) {
            View child = mLayoutManager.getChildAt(i);
            if (child != null) {
                int childStart = this.mOrientationHelper.getDecoratedStart(child);
                int childEnd = this.mOrientationHelper.getDecoratedEnd(child);
                // This is the overlap test: the child's decorated span must cross the area inside
                // the padding, and merely touching an edge does not count.
                if (childStart < end && childEnd > start) {

                    // Both callers pass false here, so the first overlapping child in scan order
                    // is returned at once.
                    if (!completelyVisible) {

                        return child;
                    }

                    if (childStart >= start && childEnd <= end) {
                        return child;
                    }

                    if (acceptPartiallyVisible && partiallyVisible == null) {

                        partiallyVisible = child;
                    }
                }
            }
        }

        // This value is returned only for callers that require full visibility. It is null when no
        // child overlapped.
        return partiallyVisible;
    }


}
