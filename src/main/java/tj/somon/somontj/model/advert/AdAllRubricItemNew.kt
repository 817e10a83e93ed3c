/*
 * Groupie list row showing an ad type's title in the all-rubrics layout.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemAllRubricBinding

/** Вложенная рубрика для ввода/редактирования объявления */
class AdAllRubricItemNew(
        private val adType: AdType,
        private val tag: Int,
) : BindableItem<ItemAllRubricBinding>() {

    override fun bind(binding: ItemAllRubricBinding, position: Int) {
        binding.tvRubric.text = adType.title
    }

    override fun getLayout() = R.layout.item_all_rubric

    /**
     * Any two rows of this class count as the same item, so the list diff relies on
     * hasSameContentAs to decide what changed.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AdAllRubricItemNew
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only adType is compared, so two rows with the same type are treated as identical in
        // content.
        return other is AdAllRubricItemNew && other.adType == adType
    }

    override fun initializeViewBinding(view: View): ItemAllRubricBinding =
            ItemAllRubricBinding.bind(view)

}
