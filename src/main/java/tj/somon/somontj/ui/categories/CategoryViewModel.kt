/*
 * Binds a category into a FastAdapter list row. The item supplies the layout and view-type ids,
 * and its ViewHolder fills in the title, a locale-formatted plural ad count and, for top-level
 * categories only, an icon loaded through GlideSyverix. unbindView clears the texts and the image
 * request so a recycled row does not show stale content. Equality and hashing rest on the wrapped
 * category.
 */
package tj.somon.somontj.ui.categories

import android.os.Build
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.text.DecimalFormat
import java.text.NumberFormat
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdCategoryItemBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.isValidContextForGlide
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.presentation.categoies.Category

class CategoryViewModel(val category: Category) : AbstractItem<CategoryViewModel, CategoryViewModel.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.ad_category_item

    override fun getType(): Int = R.id.category_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(private val containerView: View) : FastAdapter.ViewHolder<CategoryViewModel>(containerView) {

        private var binding = AdCategoryItemBinding.bind(containerView)

        override fun bindView(item: CategoryViewModel, payloads: MutableList<Any>) {
            with(item.category) {
                binding.rubricTitle.text = name

                val context = itemView.context
                // The number format follows the device's first configured locale. Before Android N
                // only the single legacy locale field exists, so a count such as 12500 gets that
                // locale's grouping separators before it goes into the plural string.
                val formatter = NumberFormat.getInstance(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        context.resources.configuration.locales[0]
                    } else {
                        context.resources.configuration.locale
                    }
                ) as DecimalFormat
                formatter.decimalFormatSymbols = formatter.decimalFormatSymbols

                // The raw advertsCount selects the plural form, while the formatted text is what
                // the user sees.
                val adsCount = context.resources.getQuantityString(
                    R.plurals.adsCount,
                    advertsCount,
                    formatter.format(advertsCount)
                )

                // Megafon entry: no ads count, title in its own colour
                if (id == -345) {
                    binding.adsCount.visibility = View.GONE
                    binding.rubricTitle.setTextColor(context.color(R.color.megafon_text_color))
                } else {
                    binding.adsCount.visibility = View.VISIBLE
                    binding.rubricTitle.setTextColor(context.color(R.color.text_primary))
                }

                // The count text is set even for the hidden entry; it is just not visible.
                binding.adsCount.text = adsCount

                // Only categories without a parent get an icon. Child rows use INVISIBLE rather
                // than GONE, so they keep the icon's space and their titles stay aligned.
                if (parent == null) {
                    binding.categoryIcon.visibility = View.VISIBLE
                    // A local drawable resource id is used when present; otherwise the image field
                    // is loaded.
                    val requestColor = imageRes
                        ?.let(GlideSyverix.with(context)::load)
                        ?: GlideSyverix.with(context).load(image)
                    requestColor
                        .into(binding.categoryIcon)
                } else {
                    binding.categoryIcon.visibility = View.INVISIBLE
                }
            }
        }

        override fun unbindView(item: CategoryViewModel) {
            binding.rubricTitle.text = null
            binding.adsCount.text = null

            val context = itemView.context
            // Clearing the image is skipped when the context is no longer valid for Glide.
            if (context.isValidContextForGlide()) {
                GlideSyverix.with(context).clear(binding.categoryIcon)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is CategoryViewModel) false else super.equals(other) && category == other.category
    }

    /**
     * Hashing only the category is consistent with equals, which also requires equal categories.
     */
    override fun hashCode(): Int = category.hashCode()
}
