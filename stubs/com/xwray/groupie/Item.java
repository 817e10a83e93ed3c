// Stand-in for Groupie's Item (com.xwray.groupie, not served by any registry): one row of a
// GroupAdapter. Its layout gives the view type; it binds its data into the view holder made from
// that layout, and tells the adapter's diff whether it is the same row as, and shows the same content
// as, another item.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    // Items without an id of their own get distinct negative ones, apart from the ids callers give.
    private static final AtomicLong NEXT_ID = new AtomicLong(-1);

    private final long id = NEXT_ID.getAndDecrement();

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Binds with the payloads of a partial change; by default a full bind. */
    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    /** What changed when this item is replaced by newItem with other content; null rebinds it whole. */
    @Nullable
    public Object getChangePayload(@NonNull Item newItem) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Called when the row's view is recycled; the view holder is free for another item after it. */
    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    public int getViewType() {
        return getLayout();
    }

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public long getId() {
        return id;
    }

    public boolean isSameAs(@NonNull Item other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    public boolean hasSameContentAs(@NonNull Item other) {
        return equals(other);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("An item holds only position 0, not " + position);
        }
        return this;
    }
}
