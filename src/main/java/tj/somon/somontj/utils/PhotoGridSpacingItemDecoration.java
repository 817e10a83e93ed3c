/*
 * Gives each cell of a grid of spanCount columns equal gaps of spacing pixels by setting the
 * cell's four offsets from its column and adapter position. When includeEdge is set, the outer
 * edges also get spacing; otherwise only the gaps between cells do.
 */
package tj.somon.somontj.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public PhotoGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column comes from the adapter position, so this assumes every item takes exactly one
        // span.
        int column = position % spanCount;

        if (includeEdge) {
            // Splits each gap between the two neighbours so all cells end up the same width. With
            // spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column 1 gets 20 and
            // 20, column 2 gets 10 and 30. Each inner gap is 10+20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // top edge
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // item bottom
            outRect.bottom = spacing;
        } else {
            // No outer edges here. With spanCount 3 and spacing 30: column 0 gets 0 and 20, column
            // 1 gets 10 and 10, column 2 gets 20 and 0. The inner gaps are again 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // item top
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
