/*
 * Renders one Groupie list row holding a single button. The label, background, text colour and
 * enabled state come from the item's fields, and a click runs the supplied callback.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemButtonBinding

data class ButtonItem(
    @StringRes private val text: Int,
    val isPrimary: Boolean,
    private val isEnable: Boolean = true,
    private val onClick: () -> Unit
) : BindableItem<ItemButtonBinding>() {
    override fun bind(viewBinding: ItemButtonBinding, position: Int) {
        viewBinding.apply {
            val button = viewBinding.btnSurvey
            val context = button.context
            // text is a string resource id, resolved with the button's own context.
            button.text = context.getString(text)
            if (isPrimary) {
                button.setBackgroundResource(R.drawable.bg_survey_button_primary_selector)
            } else {
                button.setBackgroundResource(R.drawable.bg_survey_button_secondary)
            }
            button.isEnabled = isEnable
            // The listener is replaced on every bind, so a recycled view calls this item's
            // callback rather than a previous item's.
            button.setOnClickListener { onClick() }
            val textColorRes = if (isPrimary) R.color.text_on_primary else R.color.text_primary
            // A null theme means the colour resource is read without applying any theme.
            button.setTextColor(context.resources.getColor(textColorRes, null))
        }
    }

    override fun initializeViewBinding(view: View): ItemButtonBinding {
        return ItemButtonBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_button
    override fun isSameAs(other: Item<*>): Boolean {
        return when {
            other is ButtonItem -> {
                other.isEnable == isEnable
            }

            else -> return false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as ButtonItem).text == text && other.isPrimary == isPrimary
    }
}
