/*
 * Full-screen error state for Groupie lists, showing a title and button label from string
 * resources, a free-text description, and a reload callback fired from the button.
 */
package com.syverix.coreui.items

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCommonFullscreenErrorBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

/**
 * titleRes and btnTextRes fall back to the common error strings, so callers usually pass only the
 * description and the callback.
 */
class CommonFullScreenErrorItem(
    @StringRes private val titleRes: Int = R.string.common_error_title,
    private val description: String,
    @StringRes private val btnTextRes: Int = R.string.common_error_btn,
    private val onReloadAction: () -> Unit
) : BindableItem<ItemCommonFullscreenErrorBinding>() {

    override fun bind(viewBinding: ItemCommonFullscreenErrorBinding, position: Int) {
        viewBinding.textTitle.setText(titleRes)
        viewBinding.textDescription.text = description
        viewBinding.btnReload.setText(btnTextRes)
        viewBinding.btnReload.setSingleOnClickListener { onReloadAction() }
    }

    override fun initializeViewBinding(view: View): ItemCommonFullscreenErrorBinding {
        return ItemCommonFullscreenErrorBinding.bind(view)
    }

    /**
     * Any two instances count as the same item, so a new error replaces the old one in place
     * rather than as a remove and insert.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CommonFullScreenErrorItem

    /**
     * The callback is left out of the comparison, so an item that differs only in onReloadAction
     * is not rebound and the button keeps the old callback.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as CommonFullScreenErrorItem
        return other.titleRes == this.titleRes
                && other.description == this.description
                && other.btnTextRes == this.btnTextRes
    }

    override fun getLayout(): Int = R.layout.item_common_fullscreen_error
}
