/*
 * One checkable text row that shows name and reports its id, with the new checked state, through
 * onSelected whenever the check box changes.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.SubItemTextChoicesBinding

data class TextChooseSubItem(
    private val id: Int,
    private val name: String,
    private val onSelected: (Int, Boolean) -> Unit
) :
    BindableItem<SubItemTextChoicesBinding>() {

    override fun getLayout() = R.layout.sub_item_text_choices

    override fun initializeViewBinding(view: View) = SubItemTextChoicesBinding.bind(view)

    override fun bind(binding: SubItemTextChoicesBinding, position: Int) {
        with(binding) {
            textLabel.text = name
            // bind never sets isChecked, so the box keeps whatever state the reused view already
            // had.
            checkLabel.setOnCheckedChangeListener { _, isChecked ->
                onSelected(id, isChecked)
            }
        }
    }
}
