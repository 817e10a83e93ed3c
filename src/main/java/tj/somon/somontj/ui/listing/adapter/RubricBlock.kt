/*
 * Shows a set of categories as a nested list inside one row of an outer grid. The outer adapter
 * supplies the GroupieAdapter, and each bind hands it a fresh RubricItem for every category, all
 * sharing one click listener.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.aldenex.view.recyclerview.SpaceItemDecoration
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRubricsBinding
import tj.somon.somontj.presentation.categoies.LiteCategory

class RubricBlock(
    private val rubrics: List<LiteCategory>,
    private val clickListener: (LiteCategory) -> Unit,
    private val adapter: GroupieAdapter,
): BindableItem<ItemRubricsBinding>() {

    /**
     * The spacing decoration goes here and not in bind because a binding is created once per view,
     * while bind runs on every rebind and would stack decorations.
     */
    override fun initializeViewBinding(view: View): ItemRubricsBinding {
        return ItemRubricsBinding.bind(view).also {
            val res = it.root.resources

            // Both gaps use the same dimension, so horizontal and vertical spacing come out equal.
            val firstSpace = res.getDimensionPixelSize(R.dimen.size_1x)
            val secondSpace = res.getDimensionPixelSize(R.dimen.size_1x)
            it.root.addItemDecoration(SpaceItemDecoration(firstSpace, secondSpace))
        }
    }

    /**
     * The root view is the inner list. Each bind reattaches the shared adapter and rebuilds the
     * item list from rubrics, and update then diffs it against what is already shown.
     */
    override fun bind(viewBinding: ItemRubricsBinding, position: Int) {
        viewBinding.root.adapter = adapter
        val rubricItems = rubrics.map { RubricItem(it, clickListener) }
        adapter.update(rubricItems)
    }

    override fun getLayout() = R.layout.item_rubrics

    /**
     * The row always takes two spans, whatever spanCount the grid reports.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
