/*
 * Binds a labelled row of radio buttons and reports the chosen number, read from the checked
 * button's tag, to the callback.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import android.widget.RadioButton
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNumbersRadioBinding

data class NumbersRadioGroupItem(
    private val label: String,
    private val onNumberSelected: (number: Int) -> Unit
) : BindableItem<ItemNumbersRadioBinding>() {

    override fun bind(binding: ItemNumbersRadioBinding, position: Int) = with(binding) {
        // Resets a reused view before the new listener is attached; the -1 id this reports finds
        // no button, so no number is sent.
        radioNumbers.clearCheck()

        textLabel.text = label
        radioNumbers.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            if (radioButton?.isChecked == true) {
                // Each button's tag must hold integer text; for example, tag "4" sends 4.
                onNumberSelected(radioButton.tag.toString().toInt())
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_numbers_radio
    }

    override fun initializeViewBinding(view: View): ItemNumbersRadioBinding {
        return ItemNumbersRadioBinding.bind(view)
    }
}
