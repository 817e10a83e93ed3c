/*
 * Defines a FastAdapter list entry that shows only the add-photo button layout; it holds no data,
 * and its view holder wraps the inflated view without looking up any child views.
 */
package tj.somon.somontj.model.advert;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import net.syverix.jacars.R;

public class AddImageItem extends AbstractItem<AddImageItem, AddImageItem.ViewHolder> {

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.add_photo_button;
    }

    @Override
    public int getType() {
        // This type id lets the adapter tell this entry apart from the other item kinds in the
        // same list.
        return R.id.ad_add_image_item_id;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
