/*
 * A shimmering placeholder row shown while adverts load; every instance counts as the same row
 * when diffing.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemMyAdLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

class PersonalAdLoadingItem : BindableItem<ItemMyAdLoadingBinding>() {
    override fun bind(viewBinding: ItemMyAdLoadingBinding, position: Int) {
        with(viewBinding) {
            // The settings are applied before startShimmer so the animation starts with them, and
            // this repeats on every bind.
            root.initDefaultSettings()
            root.startShimmer()
        }
    }

    override fun getLayout() = R.layout.item_my_ad_loading

    override fun initializeViewBinding(view: View) = ItemMyAdLoadingBinding.bind(view)

    override fun isSameAs(other: Item<*>) = other is PersonalAdLoadingItem
}
