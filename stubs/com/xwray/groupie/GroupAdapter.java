// Stand-in for Groupie's GroupAdapter (com.xwray.groupie, not served by any registry): a
// RecyclerView adapter over a list of groups, each group showing its items one after another. The
// view type of a row is its item's view type (its layout by default); the view is inflated from the
// item's layout and bound by the item. update() diffs the new list against the shown one with the
// items' isSameAs/hasSameContentAs and sends only the changes to the RecyclerView.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps adapter positions onto the list of groups by walking the groups and summing their item
 * counts, and reports each add, remove, clear or update() diff to the RecyclerView as a range
 * notification. Groupie's own adapter registers itself as an observer of every group it holds, so
 * it hears when items are added or removed inside a group. This stub's groups have no observer, so
 * such a change reaches the screen only through update() or by removing and adding the group
 * again.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    // An item of each view type met so far: it makes the view holders of that type.
    private final Map<Integer, Item> itemsByViewType = new HashMap<>();
    private OnItemClickListener onItemClickListener;
    private int spanCount = 1;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView asks a row's view type, so meets its item, before it asks for a holder.
        Item<VH> item = itemsByViewType.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item<VH> item = getItem(position);
        holder.bind(item, onItemClickListener);
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item<VH> item = getItem(position);
        holder.bind(item, onItemClickListener);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemsByViewType.put(item.getViewType(), item);
        return item.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        return countItems(groups);
    }

    @NonNull
    public Item getItem(int position) {
        return itemAt(groups, position);
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        int start = countItems(groups.subList(0, index));
        groups.add(index, group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int added = countItems(newGroups);
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, added);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = countItems(groups.subList(0, index));
        groups.remove(index);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void removeAll(@NonNull Collection<? extends Group> toRemove) {
        for (Group group : toRemove) {
            remove(group);
        }
    }

    public void clear() {
        int count = getItemCount();
        groups.clear();
        notifyItemRangeRemoved(0, count);
    }

    /** Shows newGroups in place of the current groups, notifying only the rows that changed. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        final List<Group> oldGroups = new ArrayList<>(groups);
        final List<Group> updated = new ArrayList<>(newGroups);
        final int oldCount = countItems(oldGroups);
        final int newCount = countItems(updated);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldCount;
            }

            @Override
            public int getNewListSize() {
                return newCount;
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return itemAt(updated, newPosition).isSameAs(itemAt(oldGroups, oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return itemAt(updated, newPosition).hasSameContentAs(itemAt(oldGroups, oldPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return itemAt(oldGroups, oldPosition).getChangePayload(itemAt(updated, newPosition));
            }
        }, detectMoves);
        groups.clear();
        groups.addAll(updated);
        diff.dispatchUpdatesTo(this);
    }

    private static int countItems(@NonNull Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    private static Item itemAt(@NonNull Collection<? extends Group> groups, int position) {
        int start = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + start + " items");
    }
}
