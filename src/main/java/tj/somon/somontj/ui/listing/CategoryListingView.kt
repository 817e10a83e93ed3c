/*
 * Shows a title with an ad count and a list of child category counters. The setters store the
 * title, count, categories or loading flag, and each one calls update, which rebuilds the adapter
 * items from all stored state. When collapsed it shows at most 8 categories: new buildings first,
 * then by count. When expanded it shows all of them: new buildings first, then by name. Taps go to
 * clickListener.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.CategoryListingViewBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.listing.adapter.CategoryCounterItem

class CategoryListingView : FrameLayout {

    var binding: CategoryListingViewBinding

    var adapter: GroupieAdapter = GroupieAdapter()
    private var categories: List<ChildCategory> = emptyList()

    private var title = ""
    private var adsCount = 0

    private var isExpanded = false
    private var isLoading = false

    var clickListener: CategoriesViewItemClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val binding = CategoryListingViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding

        // With no item animator, adapter.update redraws rows without animating the changes.
        binding.pnlContent.itemAnimator = null

        // New-building items take the link callback. Other items fire categoryClicked only when
        // their id is nonzero, and other item types are ignored.
        adapter.setOnItemClickListener { item, _ ->
            if (item is CategoryCounterItem) {
                if (item.category.isNewBuilding) {
                    clickListener?.newBuildingsLinkClicked()
                } else if (item.category.id != 0) {
                    clickListener?.categoryClicked(item.category.id)
                }
            }
        }

        binding.pnlContent.adapter = adapter
        val spaceInner = context.resources.getDimensionPixelSize(R.dimen.size_2x)
        val spaceOuter = context.resources.getDimensionPixelSize(R.dimen.size_1x)
        binding.pnlContent.addItemDecoration(SpaceItemDecoration(spaceInner, outerSpace = spaceOuter))
        binding.tvExpand.setOnClickListener {
            expanded = !expanded
        }
    }

    /**
     * Setting this changes the toggle label and rebuilds the list right away.
     */
    private var expanded: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
            binding.tvExpand.setText(
                if (value) {
                    R.string.category_list_expand_collapse
                } else {
                    R.string.category_list_expand_show_all
                }
            )
            update()
        }

    private fun makeSpannableTitle(
        context: Context,
        title: String,
        adsCount: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder().append(title)

        // For example, "Cars" with 12 becomes "Cars 12" with "12" in the secondary color, while a
        // count of 0 or less leaves only the title.
        if (adsCount > 0) {
            with(builder.append(" ")) {
                val color = context.color(R.color.text_secondary)
                val span = ForegroundColorSpan(color)
                // Start is taken after the space, so the span covers only the digits.
                val start = length
                append(adsCount.toString())
                setSpan(
                    span,
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    @Deprecated("")
    fun setLoading(loading: Boolean) {
        // While true, update skips all refreshing, and the stored state is applied on the next
        // update after this becomes false.
        isLoading = loading
        update()
    }

    fun setCategories(categories: List<ChildCategory>) {
        this.categories = categories
        update()
    }

    fun setTitle(header: String, adsCount: Int) {
        this.title = header
        this.adsCount = adsCount
        update()
    }

    private fun update() {
        if (!isLoading) {
            binding.pageTitle.text = makeSpannableTitle(context, title, adsCount)
            // The title text is still set when empty; only visibility hides it.
            binding.pageTitle.isVisible = title.isNotEmpty()
            binding.pnlContent.isVisible = categories.isNotEmpty()

            val entries = categories.size
            // For 12 categories, collapsed shows 8 and expanded shows 12; for 5 categories, both
            // show 5.
            val maxItems = if (expanded) entries else 8.coerceAtMost(entries)

            val items = if (expanded) {
                // first new buildings then others in alphabetical order
                categories.sortedWith(compareBy({ !it.isNewBuilding }, { it.name }))
            } else {
                // Within each group, ties in count keep their input order because the sort is
                // stable.
                categories.sortedWith(
                    compareByDescending<ChildCategory> { it.isNewBuilding } // newBuilding == true goes first
                        .thenByDescending { it.count } // higher count goes first
                )
            }
                .subList(0, maxItems)
                .map { CategoryCounterItem(category = it, size = maxItems) }

            adapter.update(items)
            // The toggle shows whenever there are more than 8 categories, in both states, so the
            // user can collapse again.
            binding.tvExpand.isVisible = entries > 8
        }
    }

    companion object
}
