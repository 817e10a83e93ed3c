package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemTextFieldBinding

/**
 * A free-text answer: the field shows the placeholder as its hint and the label under it, and
 * hands every change of the typed text to onValueChanged.
 */
data class TextFieldItem(
    private val placeholder: String,
    private val text: String,
    private val onValueChanged: (String) -> Unit
) : BindableItem<ItemTextFieldBinding>() {

    override fun bind(binding: ItemTextFieldBinding, position: Int) = with(binding) {
        editComment.hint = placeholder
        textLabel.text = text
        // A recycled field keeps its old watcher in the tag; it is replaced so only this item hears.
        (editComment.tag as? TextWatcher)?.let { editComment.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = onValueChanged(s?.toString().orEmpty())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        editComment.addTextChangedListener(watcher)
        editComment.tag = watcher
    }

    override fun getLayout(): Int = R.layout.item_text_field

    override fun initializeViewBinding(view: View): ItemTextFieldBinding = ItemTextFieldBinding.bind(view)
}
