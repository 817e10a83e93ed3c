/*
 * Binds one category row showing its name, a localized ad count and, for top-level categories
 * only, an icon. The count is formatted with the first locale of the current configuration and
 * inserted into a plural string. Clicks go to the supplied action through the single-click
 * listener.
 */
package tj.somon.somontj.ui.categories

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.RequestBuilder
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdCategoryItemBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category

class CategoryItem(
    private val category: Category,
    private val onItemClickAction: () -> Unit
) : BindableItem<AdCategoryItemBinding>() {

    override fun initializeViewBinding(view: View): AdCategoryItemBinding {
        return AdCategoryItemBinding.bind(view)
    }

    /**
     * Views are recycled, so visibility and text colour are set again on every bind rather than
     * left from an earlier row.
     */
    override fun bind(viewBinding: AdCategoryItemBinding, position: Int) {

        val context = viewBinding.root.context
        viewBinding.root.setSingleOnClickListener { onItemClickAction() }

        viewBinding.rubricTitle.text = category.name

        val res = context.resources

        // The cast requires the locale's NumberFormat to be a DecimalFormat.
        val formatter: DecimalFormat =
            NumberFormat.getInstance(res.configuration.locales[0]) as DecimalFormat
        val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
        formatter.decimalFormatSymbols = symbols

        // advertsCount picks the plural form, and the formatted number fills it in; for example,
        // 1234 in an en-US locale becomes "1,234".
        val adsCount =
            res.getQuantityString(R.plurals.adsCount, category.advertsCount, formatter.format(category.advertsCount))

        viewBinding.adsCount.isVisible = true
        viewBinding.rubricTitle.setTextColor(context.color(R.color.text_primary))
        viewBinding.adsCount.text = adsCount

        // Only top-level categories get an icon. Children make it invisible rather than gone, so
        // their titles keep the same indent.
        if (category.parent == null) {
            viewBinding.categoryIcon.isVisible = true

            var request: RequestBuilder<Drawable>? = null

            // The bundled resource takes priority, and the image URL is used only when imageRes is
            // null.
            if (category.imageRes != null) {
                request = GlideSyverix
                    .with(context)
                    .load(category.imageRes)
            }

            if (request == null) {
                request = GlideSyverix
                    .with(context)
                    .load(category.image)
            }

            request.into(viewBinding.categoryIcon)
        } else {
            viewBinding.categoryIcon.isInvisible = true
        }
    }

    /**
     * Both checks use full equality, so any change to the category counts as a different item
     * rather than an in-place content change.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is CategoryItem && category == other.category

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is CategoryItem && category == other.category

    override fun getLayout(): Int = R.layout.ad_category_item
}
