/*
 * Groupie row for one country prefix: it shows the name with its phone prefix, a flag image, and a
 * check icon when selected. Tapping the row passes its prefix to the lambda supplied by the sheet.
 */
package tj.somon.somontj.ui.login

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCountryCodeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.retrofit.response.CountryPrefix

class CountryCodeItem(
    private val prefix: CountryPrefix,
    private val isSelected: Boolean,
    private val onClickAction: (CountryPrefix) -> Unit
) : BindableItem<ItemCountryCodeBinding>() {
    override fun bind(binding: ItemCountryCodeBinding, position: Int) {
        binding.root.setSingleOnClickListener { onClickAction.invoke(prefix) }
        // A name "Tajikistan" with prefix "+992" renders as "Tajikistan (+992)".
        binding.textCountryCode.text = "${prefix.name} (${prefix.phonePrefix})"
        // When not selected, the icon is set to GONE, so it takes no space.
        binding.iconSelected.isVisible = isSelected
        GlideSyverix.with(binding.root).load(prefix.flagUrl).into(binding.iconCountry)
    }

    /**
     * This layout must be the one ItemCountryCodeBinding was generated from, since
     * initializeViewBinding binds it.
     */
    override fun getLayout() = R.layout.item_country_code

    override fun initializeViewBinding(view: View) = ItemCountryCodeBinding.bind(view)
}
