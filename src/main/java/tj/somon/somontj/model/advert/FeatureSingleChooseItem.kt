/*
 * Renders one selectable feature value as a Groupie list row. bind puts the value's text on the
 * row and sends a click anywhere on the row to the callback, along with this item's key and value.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemFeatureSingleItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class FeatureSingleChooseItem(
    private val key: String,
    private val value: StringValue,
    private val onItemClick: (String, StringValue) -> Unit,
) : BindableItem<ItemFeatureSingleItemBinding>() {

    override fun getLayout(): Int = R.layout.item_feature_single_item

    override fun initializeViewBinding(view: View): ItemFeatureSingleItemBinding {
        return ItemFeatureSingleItemBinding.bind(view)
    }

    override fun bind(binding: ItemFeatureSingleItemBinding, position: Int) {
        binding.tvFeature.text = value.value
        binding.root.setSingleOnClickListener { onItemClick.invoke(key, value) }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Every instance matches every other, so the diff treats a change of key or value as a
        // content update of the same row, judged in hasSameContentAs.
        return other is FeatureSingleChooseItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when {
            other !is FeatureSingleChooseItem -> false
            other.key != key -> false
            other.value != value -> false
            else -> true
        }
    }
}
