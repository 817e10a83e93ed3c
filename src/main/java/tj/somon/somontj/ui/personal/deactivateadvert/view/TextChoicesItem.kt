/*
 * Shows a list of Choice entries as checkable rows in a nested RecyclerView and reports all
 * checked ids after every change. Each TextChooseSubItem gets a callback that adds or removes its
 * id in selectedItems, then passes that list to onSelectedItems.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemTextChoicesBinding
import tj.somon.somontj.model.data.server.response.Choice

data class TextChoicesItem(
    private val list: List<Choice>,
    private val onSelectedItems: (List<Int>) -> Unit
) :
    BindableItem<ItemTextChoicesBinding>() {

    override fun getLayout() = R.layout.item_text_choices

    override fun initializeViewBinding(view: View) = ItemTextChoicesBinding.bind(view)

    override fun bind(binding: ItemTextChoicesBinding, position: Int) {
        with(binding) {
            // The adapter is created lazily once per item and reused, so a rebind replaces the
            // rows through update instead of building a new adapter.
            recyclerView.adapter = adapter.apply {
                update(list.map {
                    TextChooseSubItem(
                        it.id,
                        it.choice
                    ) { id, isChecked ->
                        if (isChecked) selectedItems.add(id) else selectedItems.remove(id)
                        // The same mutable list is passed each time, not a copy of it.
                        onSelectedItems(selectedItems)
                    }
                })
            }
        }
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GroupieAdapter() }

    /**
     * Lives as long as this item, so checked ids collected before a rebind are kept.
     */
    private val selectedItems = mutableListOf<Int>()
}
