/*
 * Shows one list row with a category name followed by its item count, as a FastAdapter item bound
 * to the item_category_counter layout. On each bind, bindView rebuilds the row text in one reused
 * SpannableStringBuilder, giving the name and the count separate colours. unbindView clears the
 * text when the row is recycled, and getType returns the id the adapter uses to tell this row type
 * apart.
 */
package tj.somon.somontj.ui.listing;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import net.syverix.jacars.R;

import tj.somon.somontj.databinding.ItemCategoryCounterBinding;

public class CategoryCounterViewModel extends AbstractItem<CategoryCounterViewModel, CategoryCounterViewModel.CategoryCounterViewHolder> {

    int mCount;
    String mName;

    /**
     * One builder is kept per item and reused on every bind, so bindView must clear it first or
     * the text from an earlier bind would stay in front.
     */
    private SpannableStringBuilder sb = new SpannableStringBuilder();

    public CategoryCounterViewModel() {
    }

    @Override
    public void bindView(CategoryCounterViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        sb.clear();
        Context context = holder.itemView.getContext();
        int textColorPrimary = ContextCompat.getColor(context, R.color.text_primary);
        int textColorCounter = ContextCompat.getColor(context, R.color.adlist_category_counter_text_color);
        // The span ends at mName.length(), so mName must be non-null before this item is bound.
        sb.append(mName).setSpan(new ForegroundColorSpan(textColorPrimary), 0, mName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TypefaceSpan("sans-serif-medium"), 0, mName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A non-breaking space keeps the name and its count together when the line wraps.
        sb.append('\u00A0');
        // The count span starts at this offset. For example, "Cars" plus the space gives 5, so a
        // count of 123 is coloured from 5 to 8.
        int sbLength = sb.length();
        sb.append(String.valueOf(mCount)).setSpan(new ForegroundColorSpan(textColorCounter), sbLength, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.text1.setText(sb);
    }

    @Override
    public void unbindView(@NonNull CategoryCounterViewHolder holder) {
        super.unbindView(holder);
        // Clearing the text stops a recycled view from briefly showing another category's label.
        holder.binding.text1.setText(null);
    }

    @Override
    public CategoryCounterViewHolder getViewHolder(@NonNull View v) {
        return new CategoryCounterViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_counter;
    }

    @Override
    public int getType() {
        return R.id.rvCategoryCounters;
    }

    public static class CategoryCounterViewHolder extends RecyclerView.ViewHolder {

        private ItemCategoryCounterBinding binding;

        public CategoryCounterViewHolder(final View itemView) {
            super(itemView);
            binding = ItemCategoryCounterBinding.bind(itemView);
        }
    }
}
