/*
 * Wraps one FastFilter as a Groupie list row that uses the feature chip layout and hands the
 * filter and listener to the chip when bound. For diffing, two rows count as the same item when
 * their slugs match, and the row is redrawn only when the FastFilter objects differ.
 */
package tj.somon.somontj.model.fastfilter

import android.view.View
import com.syverix.models.domain.FastFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FeatureChipItemBinding

data class FastFilterItem(
    val fastFilter: FastFilter,
    private val listener: FastFilterClickListener
) : BindableItem<FeatureChipItemBinding>() {
    override fun getLayout(): Int = R.layout.feature_chip_item

    override fun bind(binding: FeatureChipItemBinding, position: Int) {
        binding.fastFilterChip.bind(fastFilter, listener)
    }

    override fun initializeViewBinding(view: View): FeatureChipItemBinding {
        return FeatureChipItemBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is FastFilterItem) return false
        // Identity is the slug alone, so a filter whose other fields change keeps its row and is
        // treated as an update.
        return fastFilter.slug == other.fastFilter.slug
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is FastFilterItem) return false
        // Relies on FastFilter's own equals, so redrawing follows whatever that equality compares.
        return fastFilter == other.fastFilter
    }
}
