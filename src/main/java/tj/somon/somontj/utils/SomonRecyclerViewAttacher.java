/*
 * Drives a ScrollingPagerIndicator from a horizontal RecyclerView that uses a LinearLayoutManager.
 * attachToPager checks the layout, registers an adapter observer that resets the dot count on any
 * data change, and adds a scroll listener. While scrolling, updateCurrentOffset passes the first
 * visible item and its fractional offset to the indicator. When scrolling stops, the first child
 * lying fully inside the current frame becomes the current dot. The frame is one child wide,
 * either centred in the view or starting at currentPageLeftCornerX. detachFromPager removes both
 * listeners.
 */
package tj.somon.somontj.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class SomonRecyclerViewAttacher implements ScrollingPagerIndicator.PagerAttacher<RecyclerView> {

    private ScrollingPagerIndicator indicator;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter<?> attachedAdapter;

    private RecyclerView.AdapterDataObserver dataObserver;
    private RecyclerView.OnScrollListener scrollListener;

    private boolean centered;
    /**
     * Left x of the frame when centered is false.
     */
    private int currentPageLeftCornerX;

    /**
     * Cached width of the first child with a non-zero measured width; 0 means not measured yet. It
     * is reset on detach so the width is measured again after reattaching.
     */
    private int measuredChildWidth;
    /**
     * Optional callback, notified with the position and item count whenever the indicator is
     * updated during scrolling.
     */
    private onPageChangedListener listener;

    public interface onPageChangedListener {
        void onPageChanged(int newPageNumber, int totalCount);
    }


    @Override
    public void attachToPager(final ScrollingPagerIndicator indicator, @NonNull final RecyclerView pager) {
        // Offsets are computed from x positions and measured widths, so only a horizontal linear
        // layout is accepted.
        if (!(pager.getLayoutManager() instanceof  LinearLayoutManager)) {
            throw new IllegalStateException("Only LinearLayoutManager is supported");
        }
        layoutManager = (LinearLayoutManager) pager.getLayoutManager();
        if (layoutManager.getOrientation() != RecyclerView.HORIZONTAL) {
            throw new IllegalStateException("Only HORIZONTAL orientation is supported");
        }
        recyclerView = pager;
        attachedAdapter = pager.getAdapter();
        this.indicator = indicator;

        // Every kind of change notice is handled as a full refresh of the dot count and offset.
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indicator.setDotCount(attachedAdapter.getItemCount());
                updateCurrentOffset();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        };
        attachedAdapter.registerAdapterDataObserver(dataObserver);
        // The dot count and offset are set once right away, because the observer only fires on
        // later changes.
        indicator.setDotCount(attachedAdapter.getItemCount());
        updateCurrentOffset();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // The visible position is checked only once scrolling has stopped, so the current
                // dot does not jump mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isInIdleState()) {
                        int position = findCompletelyVisiblePosition();
                        if (position != RecyclerView.NO_POSITION) {
                            indicator.setDotCount(attachedAdapter.getItemCount());
                            // Guards against a position from a stale layout after items were
                            // removed.
                            if (position < attachedAdapter.getItemCount()) {
                                indicator.setCurrentPosition(position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                updateCurrentOffset();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void detachFromPager() {
        attachedAdapter.unregisterAdapterDataObserver(dataObserver);
        recyclerView.removeOnScrollListener(scrollListener);
        measuredChildWidth = 0;
    }


    /**
     * Example: frame left 0, first view at x = -150 with width 600 gives offset (0 - (-150)) / 600
     * = 0.25, so the indicator is drawn a quarter of the way from that page to the next.
     */
    private void updateCurrentOffset() {
        View firstView = findFirstVisibleView();
        if(firstView == null){
            return;
        }
        int position = recyclerView.getChildAdapterPosition(firstView);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = attachedAdapter.getItemCount();
        // Positions at or past the item count are wrapped, for example position 7 with 5 items
        // becomes 2. An empty adapter is left unwrapped to avoid dividing by zero.
        if (position >= itemCount && itemCount != 0) {
            position = position % itemCount;
        }

        float offset = (getCurrentFrameLeft() - firstView.getX()) / (float) firstView.getMeasuredWidth();
        // Offsets outside 0..1 or out-of-range positions are skipped rather than passed to the
        // indicator.
        if (offset >= 0 && offset <= 1f && position < itemCount) {
            indicator.onPageScrolled(position, offset);
            if (null != listener){
                listener.onPageChanged(position, itemCount);
            }
        }
    }

    /**
     * Scans the children in layout order and returns the adapter position of the first one lying
     * fully between the frame's left and right edges, or NO_POSITION if none does.
     */
    private int findCompletelyVisiblePosition() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view.getX() >= getCurrentFrameLeft()
                && view.getX() + view.getMeasuredWidth() <= getCurrentFrameRight()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
                if (viewHolder != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    return viewHolder.getAdapterPosition();
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isInIdleState() {
        return findCompletelyVisiblePosition() != RecyclerView.NO_POSITION;
    }

    /**
     * Considers only children whose right edge lies past the frame's left side. Each candidate's
     * right edge is compared with the start x of the view chosen before it. Returns null when the
     * layout has no children.
     */
    private View findFirstVisibleView() {
        View firstVisibleView = null;
        int viewCount = layoutManager.getChildCount();
        if (viewCount == 0) {
            return null;
        }
        int firstVisiblePos = Integer.MAX_VALUE;
        for (int i = 0; i < viewCount; i++) {
            View view = layoutManager.getChildAt(i);
            int layoutStartPos = (int) view.getX();
            if (view.getMeasuredWidth() + layoutStartPos < firstVisiblePos
                && view.getMeasuredWidth() + layoutStartPos > getCurrentFrameLeft()) {
                firstVisibleView = view;
                firstVisiblePos = layoutStartPos;
            }
        }

        return firstVisibleView;
    }

    private float getCurrentFrameLeft() {
        // Centred example: a view 1080 wide with 900-wide children gives a frame from 90 to 990.
        return centered ? (recyclerView.getMeasuredWidth() - getChildWidth()) / 2f : currentPageLeftCornerX;
    }

    private float getCurrentFrameRight() {
        return centered
            ? (recyclerView.getMeasuredWidth() - getChildWidth()) / 2f + getChildWidth()
            : currentPageLeftCornerX + getChildWidth();
    }

    /**
     * Returns 0 until some child has been measured, so the frame collapses to a point until then.
     */
    private float getChildWidth() {
        if (measuredChildWidth == 0) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                if (view.getMeasuredWidth() != 0) {
                    measuredChildWidth = view.getMeasuredWidth();
                    break;
                }
            }
        }
        return measuredChildWidth;
    }
}
