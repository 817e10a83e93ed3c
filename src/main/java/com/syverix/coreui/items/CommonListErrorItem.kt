/*
 * Error row shown inline within a list, built the same way as the full-screen variant but
 * inflating its own layout and binding. It takes resource ids for the title and button label,
 * plain text for the description, and a reload callback.
 */
package com.syverix.coreui.items

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCommonListErrorBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class CommonListErrorItem(
    @StringRes private val titleRes: Int = R.string.common_error_title,
    private val description: String,
    @StringRes private val btnTextRes: Int = R.string.common_error_btn,
    private val onReloadAction: () -> Unit
) : BindableItem<ItemCommonListErrorBinding>() {

    override fun bind(viewBinding: ItemCommonListErrorBinding, position: Int) {
        viewBinding.textTitle.setText(titleRes)
        viewBinding.textDescription.text = description
        viewBinding.btnReload.setText(btnTextRes)
        viewBinding.btnReload.setSingleOnClickListener { onReloadAction() }
    }

    override fun initializeViewBinding(view: View): ItemCommonListErrorBinding {
        return ItemCommonListErrorBinding.bind(view)
    }

    /**
     * Every CommonListErrorItem matches every other, so at most one is expected per list and a new
     * one updates the old row in place.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CommonListErrorItem

    /**
     * The texts are compared but the callback is not, so an item whose only change is a new
     * onReloadAction is not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as CommonListErrorItem
        return other.titleRes == this.titleRes
            && other.description == this.description
            && other.btnTextRes == this.btnTextRes
    }

    override fun getLayout(): Int = R.layout.item_common_list_error
}
