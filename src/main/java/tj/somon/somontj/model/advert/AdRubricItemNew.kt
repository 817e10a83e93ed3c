/*
 * Groupie list row showing an ad type's title in the item_rubric layout, with adType exposed for
 * reading.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRubricBinding

/** Вложенная рубрика для ввода/редактирования объявления */
class AdRubricItemNew(
        val adType: AdType,
        private val tag: Int,
) : BindableItem<ItemRubricBinding>() {

    override fun bind(binding: ItemRubricBinding, position: Int) {
        binding.tvRubric.text = adType.title
    }

    override fun getLayout() = R.layout.item_rubric

    /**
     * Every row of this class counts as the same item, so the list diff decides by content alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AdRubricItemNew
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Rows rebind only when adType differs; equal types are treated as unchanged.
        return other is AdRubricItemNew && other.adType == adType
    }

    override fun initializeViewBinding(view: View): ItemRubricBinding =
            ItemRubricBinding.bind(view)

}
