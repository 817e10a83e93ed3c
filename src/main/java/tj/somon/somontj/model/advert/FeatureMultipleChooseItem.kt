/*
 * Groupie checkbox row for one value of a multi-choice feature; the row keeps its own selection
 * state and reports each toggle to the caller.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemFeatureMultipleItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class FeatureMultipleChooseItem(
        private val key: String,
        private val value: StringValue,
        private val onClickItem: (String, StringValue, Boolean) -> Unit,
) : BindableItem<ItemFeatureMultipleItemBinding>() {

    /**
     * Held only in this item and starting false, so a newly built item always shows unchecked.
     */
    private var isSelected: Boolean = false

    override fun bind(binding: ItemFeatureMultipleItemBinding, position: Int) {
        binding.cbFeature.text = value.value
        binding.cbFeature.isChecked = isSelected
        // A click flips the state, updates the checkbox directly and passes key, value and the new
        // state to onClickItem.
        binding.root.setSingleOnClickListener {
            isSelected = !isSelected
            binding.cbFeature.isChecked = isSelected
            onClickItem(key, value, isSelected)
        }
    }

    override fun getLayout() = R.layout.item_feature_multiple_item

    override fun isSameAs(other: Item<*>): Boolean {
        return other is FeatureMultipleChooseItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Because isSelected is compared, a toggled item differs in content from an otherwise
        // equal item, so the list rebinds it.
        return other is FeatureMultipleChooseItem &&
                other.value == value &&
                other.isSelected == isSelected
    }

    override fun initializeViewBinding(view: View): ItemFeatureMultipleItemBinding =
            ItemFeatureMultipleItemBinding.bind(view)

}
