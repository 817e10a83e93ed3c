/*
 * Shows the currently chosen location filter as a chip that can be cleared, or, when the filter is
 * null, a disabled chip with a formatted all-country label and no close icon.
 */
package com.syverix.coreui.items.locationfilter

import android.view.View
import com.syverix.domain.LocationFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSelectedLocationFilterBinding

class SelectedLocationFilterItem(
    private val filter: LocationFilter?,
    private val onClearFilterAction: (LocationFilter) -> Unit,
) : BindableItem<ItemSelectedLocationFilterBinding>() {

    override fun bind(binding: ItemSelectedLocationFilterBinding, position: Int) {
        val context = binding.root.context

        // Enabled state and close icon both follow filter != null, so the null case offers nothing
        // to click.
        binding.chipSelectedFilter.isEnabled = filter != null
        val displayName =
            filter?.displayName ?: context.getString(R.string.all_country, context.getString(R.string.country))

        binding.chipSelectedFilter.text = displayName
        binding.chipSelectedFilter.isCloseIconVisible = filter != null

        // The close listener is set only when a filter exists, handing that non-null filter to
        // onClearFilterAction.
        filter?.also { filter ->
            binding.chipSelectedFilter.setOnCloseIconClickListener {
                onClearFilterAction(filter)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemSelectedLocationFilterBinding =
        ItemSelectedLocationFilterBinding.bind(view)

    /**
     * Two items with null filters count as the same row, since null == null.
     */
    override fun isSameAs(other: Item<*>): Boolean = when {
        other !is SelectedLocationFilterItem -> false
        else -> other.filter?.id == filter?.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as SelectedLocationFilterItem).filter?.displayName == filter?.displayName


    override fun getLayout() = R.layout.item_selected_location_filter
}
