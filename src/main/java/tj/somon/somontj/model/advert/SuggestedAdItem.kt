/*
 * Groupie row for a Suggested entry that shows its name and its breadcrumbs joined into one line.
 * All such rows match each other for diffing, and their content differs when the Suggested objects
 * are unequal.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSuggestedBinding
import tj.somon.somontj.model.Suggested

class SuggestedAdItem(val suggested: Suggested) : BindableItem<ItemSuggestedBinding>() {

    override fun getLayout(): Int = R.layout.item_suggested

    override fun initializeViewBinding(view: View) = ItemSuggestedBinding.bind(view)

    override fun bind(binding: ItemSuggestedBinding, position: Int) = with(binding) {
        tvCategory.text = suggested.name

        // Each breadcrumb is followed by the separator, so the text ends with one. Breadcrumbs A
        // and B give "A ‣ B ‣ ", and no breadcrumbs give an empty string.
        tvParent.text = buildString {
            for (i in suggested.breadcrumbs) {
                val sourceString = "%s \u2023 "
                append(String.format(sourceString, i))
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is SuggestedAdItem

    override fun hasSameContentAs(other: Item<*>): Boolean = when {
        other !is SuggestedAdItem -> false
        other.suggested != suggested -> false
        else -> true
    }
}
