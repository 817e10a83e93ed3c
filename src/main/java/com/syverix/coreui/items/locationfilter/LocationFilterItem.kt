/*
 * Renders one location filter as a Groupie list row whose behaviour depends on SelectionMode. In
 * MULTIPLE mode a checkbox shows the caller's isSelect value and reports toggles through
 * onFilterSelectionAction; in SINGLE mode the checkbox is hidden and taps go to onDetailAction.
 * The item never changes isSelect itself, so a new selection appears only when the caller supplies
 * new items.
 */
package com.syverix.coreui.items.locationfilter

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.syverix.domain.LocationFilter
import com.syverix.presentation.locationfilter.SelectionMode
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemLocationFilterBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class LocationFilterItem(
    private val filter: LocationFilter,
    private val isSelect: Boolean,
    private val mode: SelectionMode,
    private val onFilterSelectionAction: (Boolean, LocationFilter) -> Unit,
    private val onDetailAction: (LocationFilter) -> Unit,
) : BindableItem<ItemLocationFilterBinding>() {

    /**
     * Held as one instance so bind can detach it and reattach it around the programmatic isChecked
     * update.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onFilterSelectionAction.invoke(isChecked, filter)
    }

    override fun bind(binding: ItemLocationFilterBinding, position: Int) {
        binding.textTitle.text = filter.displayName

        if (mode == SelectionMode.MULTIPLE) {
            // Detaching first keeps a reused view from firing checkListener, e.g. rebinding with
            // isSelect true would otherwise report onFilterSelectionAction(true, filter) though
            // the user did nothing.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = isSelect
            binding.checkBox.setOnCheckedChangeListener(checkListener)
        }

        binding.iconArrow.isVisible = filter.isFinal.not()

        binding.root.setSingleOnClickListener {
            if (mode == SelectionMode.MULTIPLE) {
                // Arrow visibility was just set from isFinal, so non-final filters open details
                // and final ones toggle the checkbox, whose performClick then fires checkListener.
                if (binding.iconArrow.isVisible) {
                    onDetailAction(filter)
                } else {
                    binding.checkBox.performClick()
                }
            } else if (mode == SelectionMode.SINGLE) {
                onDetailAction(filter)
            }

        }
    }

    override fun initializeViewBinding(view: View): ItemLocationFilterBinding {
        val binding = ItemLocationFilterBinding.bind(view)
        if (mode == SelectionMode.SINGLE) {
            binding.checkBox.isVisible = false
        }
        return binding
    }

    override fun isSameAs(other: Item<*>): Boolean = when {
        other !is LocationFilterItem -> false
        else -> other.filter.id == filter.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as LocationFilterItem
        return other.filter.displayName == filter.displayName &&
                other.filter.isFinal == filter.isFinal &&
                other.isSelect == isSelect
    }

    override fun getLayout() = R.layout.item_location_filter
}
