/*
 * Renders a list of RadioData as a single-choice RadioGroup inside a Groupie row and reports the
 * clicked option's id through onSelected. Each bind rebuilds the buttons from scratch and
 * remembers the bound group, so selectOtherReason can check the button with id 4 at once, or, if
 * called earlier, on the next bind through the otherReasonSelected flag.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRadioGroupBinding

data class RadioGroupItem(private val items: List<RadioData>,
private val onSelected: (Int) -> Unit,) : BindableItem<ItemRadioGroupBinding>() {

    private var radioGroupReasons: RadioGroup? = null
    private var otherReasonSelected = false

    override fun getLayout(): Int {
        return R.layout.item_radio_group
    }

    override fun initializeViewBinding(view: View): ItemRadioGroupBinding {
        return ItemRadioGroupBinding.bind(view)
    }

    override fun bind(binding: ItemRadioGroupBinding, position: Int) {
        with(binding){
            // Drops the buttons from an earlier bind, so a recycled row does not show every option
            // twice.
            radioGroup.removeAllViews()

            items.forEach {
                val radioButton = LayoutInflater.from(radioGroup.context).inflate(R.layout.item_radio, null) as RadioButton
                radioButton.apply {
                    layoutParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The view id equals RadioData.id, so the click callback and check(4) both
                    // work in data ids; ids must differ within one list for RadioGroup to tell the
                    // buttons apart.
                    id = it.id
                    // A nonzero nameRes wins over name.
                    text = if(it.nameRes != 0) context.getString(it.nameRes) else it.name
                    tag = it.id
                    setOnClickListener { radioButton ->
                        onSelected(radioButton.id)
                    }
                   radioGroup.addView(this)
                }
            }
            // Kept so selectOtherReason can check a button later; a call made before the first
            // bind is applied here.
            radioGroupReasons = radioGroup
            if (otherReasonSelected) radioGroup.check(4)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is RadioGroupItem) return false
        // Two items count as the same only when their option lists are equal, and RadioData
        // equality compares id, nameRes and name.
        return other.items == items
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as RadioGroupItem).items == items
    }

    /**
     * Passing false only clears the flag and leaves any current check in place; it returns this so
     * the call can be chained.
     */
    fun selectOtherReason(selectOtherReason: Boolean): RadioGroupItem {
        otherReasonSelected = selectOtherReason
        if(selectOtherReason){
            radioGroupReasons?.clearCheck()
            // 4 is the id of the "other reason" option
            radioGroupReasons?.check(4)
        }
        return this
    }
}
