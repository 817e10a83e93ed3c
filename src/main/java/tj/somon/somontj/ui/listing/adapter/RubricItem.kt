/*
 * Draws a single category tile with its title and icon and reports taps on it. RubricBlock creates
 * one per category and passes its own click listener through unchanged.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRubricHomeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.LiteCategory

class RubricItem(
    private val category: LiteCategory,
    private val clickListener: (LiteCategory) -> Unit
) : BindableItem<ItemRubricHomeBinding>() {

    /**
     * This returns a fixed view type instead of one derived from the layout, so every RubricItem
     * reports the same type.
     */
    override fun getViewType() = 111

    override fun initializeViewBinding(view: View): ItemRubricHomeBinding {
        return ItemRubricHomeBinding.bind(view)
    }

    override fun bind(binding: ItemRubricHomeBinding, position: Int) {
        binding.rubricTitle.text = category.name

        // Glide requests are built from the icon view's context. If a category has both imageRes
        // and imageUrl, only the resource is loaded.
        val context = binding.categoryIcon.context
        // Prefer the bundled image resource, fall back to the remote image URL
        val builder = category
            .imageRes
            ?.let { GlideSyverix.with(context).load(it) }
            ?: GlideSyverix.with(context).load(category.imageUrl)

        builder.into(binding.categoryIcon)

        // The listener receives the category captured at construction, not the adapter position.
        binding.root.setSingleOnClickListener {
            clickListener(category)
        }
    }

    override fun getLayout() = R.layout.item_rubric_home
}
