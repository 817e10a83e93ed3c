/*
 * Renders one language as a selectable chip in a Groupie list: bind shows the language value,
 * marks the chip selected when isActive, and hands clicks to clickAction. The two comparison
 * overrides drive Groupie's list diff.
 */
package tj.somon.somontj.ui.chat.translate

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.TranslateChipsViewBinding
import tj.somon.somontj.retrofit.response.Translate

class TranslateItem(
    private val translateTo: Translate,
    private val isActive: Boolean,
    private val clickAction: (Translate) -> Unit
) : BindableItem<TranslateChipsViewBinding>() {

    override fun bind(binding: TranslateChipsViewBinding, position: Int) {
        with(binding) {
            languageChip.apply {
                isSelected = isActive
                text = translateTo.value
                setOnClickListener {
                    clickAction(translateTo)
                }
            }
        }
    }

    override fun initializeViewBinding(view: View) = TranslateChipsViewBinding.bind(view)

    /**
     * Items count as the same entry when their translateTo values are equal.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        if (other !is TranslateItem) {
            false
        } else {
            other.translateTo == translateTo
        }

    /**
     * Content is compared only on isActive, so a chip is rebound when its selection changes.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as TranslateItem).isActive == isActive

    override fun getLayout() = R.layout.translate_chips_view
}
