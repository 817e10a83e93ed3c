/*
 * Groupie list row that shows one discount string as the title of the discount_view layout.
 */
package tj.somon.somontj.presentation.pay

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.DiscountViewBinding

data class DiscountItem(
    private val discount: String
) : BindableItem<DiscountViewBinding>() {

    override fun getLayout() = R.layout.discount_view

    override fun bind(viewBinding: DiscountViewBinding, position: Int) {
        viewBinding.textTitle.setText(discount)
    }

    /**
     * Groupie calls this to wrap the inflated view in the generated binding, which bind then uses
     * to reach textTitle.
     */
    override fun initializeViewBinding(view: View) = DiscountViewBinding.bind(view)

}
