/*
 * Draws one row of the language list: the language's name and flag, plus a radio icon showing
 * whether it is the selected one. Tapping the row passes the language to the callback. Groupie
 * matches rows by getId and rebinds a row only when hasSameContentAs finds that its name, icon or
 * selection changed.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSelectLanguageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.utils.equalsValuesBy

data class SelectLanguageItem(
    val lang: Lang,
    val isSelected: Boolean,
    private val onLanguageSelected: (Lang) -> Unit
) : BindableItem<ItemSelectLanguageBinding>() {

    override fun getLayout() = R.layout.item_select_language

    override fun initializeViewBinding(view: View) = ItemSelectLanguageBinding.bind(view)

    override fun getId(): Long {
        // The id comes from the language key alone. A row therefore keeps its identity across
        // updates when only its selection flips, and equal keys give equal ids.
        return lang.key.hashCode().toLong()
    }

    override fun bind(binding: ItemSelectLanguageBinding, position: Int) = with(binding) {
        textLanguage.text = lang.name

        root.setSingleOnClickListener { onLanguageSelected(lang) }

        GlideSyverix.with(imageFlag)
            .load(lang.icon)
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(imageFlag)

        val imageRes =
            if (isSelected) R.drawable.ic_btn_radio_enable else R.drawable.ic_btn_radio_disable
        imageRadio.setImageResource(imageRes)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = equalsValuesBy(
        this, other as SelectLanguageItem,
        { it.lang.name },
        { it.lang.icon },
        { it.isSelected }
    )
}
