/*
 * Shows one option of a multiple-choice feature as a FastAdapter list entry drawn as a checkbox.
 * Each entry pairs a key with a StringValue. Binding puts the value's text on the checkbox and
 * copies the item's selected flag into its checked state.
 */
package tj.somon.somontj.model.advert;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import net.syverix.jacars.R;

import org.jetbrains.annotations.NotNull;

public class FeatureMultipleChooseItem
        extends AbstractItem<FeatureMultipleChooseItem, FeatureMultipleChooseItem.ViewHolder> {

    private final String key;
    private final StringValue value;

    public FeatureMultipleChooseItem(String key, StringValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void bindView(@NonNull final ViewHolder holder, @NonNull final List<Object> aPayloads) {
        super.bindView(holder, aPayloads);
        holder.cbFeature.setText(this.value.getValue());
        // The checked state is read only at bind time, so a later change to the selected flag
        // appears only after the row is bound again.
        holder.cbFeature.setChecked(isSelected());
    }

    @Override
    public void unbindView(@NonNull final ViewHolder holder) {
        super.unbindView(holder);
    }

    @Override
    public ViewHolder getViewHolder(@NotNull final View v) {
        return new ViewHolder(v);
    }

    /**
     * The key is not displayed; it is exposed only through this getter.
     */
    @NonNull
    public String getKey() {
        return key;
    }

    public StringValue getValue() {
        return value;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feature_multiple_item;
    }

    @Override
    public int getType() {
        // A type id distinct from the single-choice entry keeps the adapter from sharing view
        // holders between the two layouts.
        return R.id.ad_feature_multiple_choose_item_id;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbFeature;

        public ViewHolder(final View itemView) {
            super(itemView);
            // The checkbox is looked up once per holder and reused for every item bound to it.
            cbFeature = itemView.findViewById(R.id.cb_feature);
        }
    }
}
