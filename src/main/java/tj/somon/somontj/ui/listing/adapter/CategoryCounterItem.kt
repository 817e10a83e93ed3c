/*
 * A Groupie item that shows a child category's name and ad count in one styled text. It picks left
 * and right margins by whether its position falls in the first half of size items. The reused
 * builder is cleared at the start of each bind, then filled with the styled name, a non-breaking
 * space and the count in a second colour.
 */
package tj.somon.somontj.ui.listing.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCategoryCounterBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.ChildCategory

class CategoryCounterItem(
    val category: ChildCategory,
    private val size: Int
) : BindableItem<ItemCategoryCounterBinding>() {

    /**
     * One builder per item, reused across binds. The clear at the start of bind stops a rebind
     * from appending the text a second time.
     */
    private val sb = SpannableStringBuilder()

    override fun getLayout(): Int {
        return R.layout.item_category_counter
    }

    override fun bind(binding: ItemCategoryCounterBinding, position: Int) {
        sb.clear()

        with(binding.root.context) {
            val primaryColor = color(R.color.text_primary)
            val secondaryColor = color(R.color.text_secondary)
            // A null name appends "" and gives a span length of 0, so both name spans cover an
            // empty range.
            sb.append(category.name ?: "")
                .setSpan(ForegroundColorSpan(primaryColor), 0, category.name?.length ?: 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(TypefaceSpan("sans-serif-medium"), 0, category.name?.length ?: 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // A non-breaking space keeps the name and the count on the same line.
            sb.append("\u00A0")
            val count = category.count
            // Records where the count starts, so the secondary colour covers only its digits. For
            // example, name "Cars" gives 4 + 1 = 5, and a count of 12 spans 5 to 7.
            val length = sb.length
            sb.append(count.toString())
                .setSpan(ForegroundColorSpan(secondaryColor), length, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.text1.text = sb

            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // Dividing by 2f keeps odd sizes exact. With size 5 the cut-off is 2.5, so positions 0
            // to 2 get a 4x start and 2x end margin, and positions 3 and 4 get the reverse.
            if (position < size / 2f) {
                layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.size_2x)
                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.size_4x)
            } else {
                layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.size_4x)
                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.size_2x)
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemCategoryCounterBinding.bind(view)
}
