/*
 * Shows a location filter as a single-line suggestion row whose tap hands the filter to
 * onClickAction.
 */
package com.syverix.coreui.items.locationfilter

import android.view.View
import com.syverix.domain.LocationFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemLocationSuggestBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class LocationSuggestItem(
    private val filter: LocationFilter,
    private val onClickAction: (LocationFilter) -> Unit
) : BindableItem<ItemLocationSuggestBinding>() {
    override fun getLayout() = R.layout.item_location_suggest

    override fun bind(binding: ItemLocationSuggestBinding, position: Int) {
        binding.root.setSingleOnClickListener {
            onClickAction.invoke(filter)
        }
        binding.textTitle.text = filter.displayName
    }

    override fun initializeViewBinding(view: View): ItemLocationSuggestBinding =
        ItemLocationSuggestBinding.bind(view)

    /**
     * Rows match by filter id; contents compare only displayName, so a change in any other filter
     * field does not cause a rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean = when {
        other !is LocationSuggestItem -> false
        else -> other.filter.id == filter.id
    }

    /**
     * The cast relies on DiffUtil comparing contents only for pairs that isSameAs already matched.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as LocationSuggestItem).filter.displayName == filter.displayName

}
