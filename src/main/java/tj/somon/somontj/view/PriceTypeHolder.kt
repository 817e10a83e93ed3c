/*
 * Binds one PriceAttributeType to a recycled row: it shows the hint and checked state and reports
 * toggles to an optional listener.
 */
package tj.somon.somontj.view

import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.PriceAttributeItemBinding
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.view.util.AdPriceAttributesListener

class PriceTypeHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var binding = PriceAttributeItemBinding.bind(view)

    fun bind(type: PriceAttributeType, listener: AdPriceAttributesListener?) {
        binding.priceAttribute?.run {
            // Clearing the old listener first keeps setState from reaching a listener still bound
            // to the row's previous type.
            setItemCheckListener(null)
            setTitle(type.hint)
            setState(type.isChecked)
            setItemCheckListener { _: CompoundButton, isChecked: Boolean ->
                listener?.priceAttributeChanged(type, isChecked)
            }
        }
    }
}
