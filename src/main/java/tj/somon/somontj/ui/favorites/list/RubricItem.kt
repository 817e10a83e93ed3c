package tj.somon.somontj.ui.favorites.list

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRubricBinding
import tj.somon.somontj.model.data.server.response.RubricRemote

/**
 * One rubric chip above the favourites list: the rubric's name and its count, marked selected
 * when it is the rubric the list is filtered by. A tap hands the rubric to onRubricClicked.
 */
class RubricItem(
    private val rubric: RubricRemote,
    private val selected: Boolean,
    private val onRubricClicked: (RubricRemote) -> Unit,
) : BindableItem<ItemRubricBinding>() {

    override fun bind(binding: ItemRubricBinding, position: Int) {
        binding.tvRubric.text = "${rubric.name} ${rubric.count}"
        binding.root.isSelected = selected
        binding.tvRubric.isSelected = selected
        binding.root.setOnClickListener { onRubricClicked(rubric) }
    }

    override fun getLayout() = R.layout.item_rubric

    override fun isSameAs(other: Item<*>): Boolean = other is RubricItem && other.rubric.treeId == rubric.treeId

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is RubricItem && other.rubric == rubric && other.selected == selected

    override fun initializeViewBinding(view: View): ItemRubricBinding = ItemRubricBinding.bind(view)
}
