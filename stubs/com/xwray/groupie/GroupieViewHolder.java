// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie): the RecyclerView holder of one row;
// it remembers the item bound to it and passes taps on the row to the adapter's click listener.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    private Item item;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener clickForwarder = view -> {
        if (onItemClickListener != null && item != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(item, view);
        }
    };

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener) {
        this.item = item;
        this.onItemClickListener = onItemClickListener;
        if (onItemClickListener != null) {
            itemView.setOnClickListener(clickForwarder);
        }
    }

    void unbind() {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(null);
        }
        item = null;
        onItemClickListener = null;
    }

    public Item getItem() {
        return item;
    }
}
