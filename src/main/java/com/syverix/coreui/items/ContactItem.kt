/*
 * Renders one header/value row in a Groupie list, with an optional leading icon and a chevron. The
 * chevron flag also decides whether the row reacts to taps; when it does, a tap hands the row's
 * value to the supplied callback. For diffing, rows are matched by header and icon mode, and are
 * rebound when the value or the chevron flag changes.
 */
package com.syverix.coreui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemContactBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ContactItem(
    private val header: String,
    private val value: String,
    private val iconRes: Int? = null,
    private val isChevronVisible: Boolean = true,
    private val iconVisibilityMode: IconVisibilityMode = IconVisibilityMode.INVISIBLE,
    private val onClickAction: (String) -> Unit
) : BindableItem<ItemContactBinding>() {

    override fun bind(binding: ItemContactBinding, position: Int) {
        if (isChevronVisible) {
            binding.root.setSingleOnClickListener {
                onClickAction(value)
            }
        } else {
            // Views are recycled, so a listener and clickability left over from an earlier bind
            // must be cleared here.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        binding.textHeader.text = header
        binding.textValue.text = value

        // With no icon, GONE collapses the icon's space, while INVISIBLE keeps it so the text
        // lines up with rows that have an icon.
        if (iconVisibilityMode == IconVisibilityMode.GONE) {
            binding.iconCall.visibility = if (iconRes == null) View.GONE else View.VISIBLE
        } else {
            binding.iconCall.visibility = if (iconRes == null) View.INVISIBLE else View.VISIBLE
        }

        binding.iconChevron.visibility = if (isChevronVisible) View.VISIBLE else View.GONE

        // The image is set only when a resource is given; otherwise the icon view is hidden by the
        // visibility set above.
        iconRes?.let { binding.iconCall.setImageResource(it) }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is ContactItem) {
            other.header == header && other.iconVisibilityMode == iconVisibilityMode
        } else {
            false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = (other as ContactItem).let {
        it.value == value && it.isChevronVisible == isChevronVisible
    }

    override fun getLayout(): Int = R.layout.item_contact

    override fun initializeViewBinding(view: View): ItemContactBinding =
        ItemContactBinding.bind(view)
}
