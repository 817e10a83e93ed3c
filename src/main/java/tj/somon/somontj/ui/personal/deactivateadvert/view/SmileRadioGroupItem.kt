/*
 * Shows a label above a group of radio buttons defined in the layout. When the checked button
 * changes, it reports that button's tag, parsed as an integer, through onSmileSelected.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import android.widget.RadioButton
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSmilesRadioBinding

data class SmileRadioGroupItem(
    private val label: String,
    private val onSmileSelected: (Int) -> Unit
) :
    BindableItem<ItemSmilesRadioBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_smiles_radio
    }

    override fun initializeViewBinding(view: View): ItemSmilesRadioBinding {
        return ItemSmilesRadioBinding.bind(view)
    }

    override fun bind(binding: ItemSmilesRadioBinding, position: Int) {
        with(binding) {
            textLabel.text = label
            // The value passed on is the tag, not the view id. Every button in the layout needs a
            // numeric tag, because toInt throws on any other text. The listener is replaced on
            // each bind.
            radioSmiles.setOnCheckedChangeListener { radioGroup, checkedId ->
                val checkSmileId = radioGroup.findViewById<RadioButton>(checkedId).tag.toString().toInt()
                onSmileSelected(checkSmileId)
            }
        }
    }
}
