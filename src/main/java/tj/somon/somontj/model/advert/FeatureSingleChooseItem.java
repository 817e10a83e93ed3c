/*
 * Shows one option of a single-choice feature as a FastAdapter list entry containing plain text.
 * Each entry stores a key and a StringValue. Binding copies the value's text into a TextView, and
 * unlike the multiple-choice entry it sets no checked or selection state on the view.
 */
package tj.somon.somontj.model.advert;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import net.syverix.jacars.R;

public class FeatureSingleChooseItem extends AbstractItem<FeatureSingleChooseItem, FeatureSingleChooseItem.ViewHolder> {

    private final String key;
    private final StringValue value;

    public FeatureSingleChooseItem(String key, StringValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void bindView(@NonNull final ViewHolder holder, @NonNull final List<Object> aPayloads) {
        super.bindView(holder, aPayloads);
        // Only the text is set; the key is never shown and is reachable only through getKey.
        holder.tvFeature.setText(this.value.getValue());
    }

    @Override
    public void unbindView(@NonNull final ViewHolder holder) {
        super.unbindView(holder);
    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v);
    }

    public String getKey() {
        return key;
    }

    public StringValue getValue() {
        return value;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feature_single_item;
    }

    @Override
    public int getType() {
        // A type id distinct from the multiple-choice entry keeps the adapter from sharing view
        // holders between the two layouts.
        return R.id.ad_feature_single_choose_item_id;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFeature;

        public ViewHolder(final View itemView) {
            super(itemView);
            // The text view is found once per holder and reused whenever the holder is bound
            // again.
            tvFeature = itemView.findViewById(R.id.tv_feature);
        }
    }
}
