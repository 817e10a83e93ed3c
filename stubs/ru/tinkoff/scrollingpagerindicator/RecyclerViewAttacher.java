// Stand-in for scrollingpagerindicator's RecyclerViewAttacher (ru.tinkoff.scrollingpagerindicator):
// makes a ScrollingPagerIndicator follow a horizontal RecyclerView with a LinearLayoutManager, one
// page a child: the dot count is the adapter's item count and the position follows the scroll.
package ru.tinkoff.scrollingpagerindicator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * attachToPager needs a LinearLayoutManager and an adapter, and detachFromPager assumes it has
 * run. Every adapter change resets the dot count and the position, and every scroll sends the
 * first visible item and the share of its width past the left padding to the indicator. For
 * example, padding 0, left -75 and width 300 give an offset of 0.25.
 */
public class RecyclerViewAttacher implements ScrollingPagerIndicator.PagerAttacher<RecyclerView> {

    private ScrollingPagerIndicator indicator;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            indicator.setDotCount(adapter.getItemCount());
            updatePosition();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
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

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updatePosition();
        }
    };

    @Override
    public void attachToPager(@NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView pager) {
        if (!(pager.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("Only LinearLayoutManager is supported");
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("RecyclerView has no adapter attached");
        }
        this.indicator = indicator;
        this.recyclerView = pager;
        this.adapter = pager.getAdapter();
        adapter.registerAdapterDataObserver(dataObserver);
        pager.addOnScrollListener(scrollListener);
        indicator.setDotCount(adapter.getItemCount());
        updatePosition();
    }

    @Override
    public void detachFromPager() {
        adapter.unregisterAdapterDataObserver(dataObserver);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private void updatePosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View first = layoutManager.findViewByPosition(position);
        float offset = 0f;
        if (first != null && first.getWidth() > 0) {
            // How far the first visible page has scrolled out to the left.
            offset = (recyclerView.getPaddingLeft() - first.getLeft()) / (float) first.getWidth();
        }
        indicator.onPageScrolled(position, offset);
    }
}
