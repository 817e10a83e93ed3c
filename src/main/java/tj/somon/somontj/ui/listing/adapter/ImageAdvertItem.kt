/*
 * Groupie item that shows one image URL and clears it on unbind. Identity comes from a
 * per-instance UUID, and content comes from the URL.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import java.util.UUID
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemImageBinding

class ImageAdvertItem(
    private val url: String,
    private val uuid: String = UUID.randomUUID().toString()
) : BindableItem<ItemImageBinding>() {

    override fun bind(binding: ItemImageBinding, position: Int) {
        binding.image.setImageURI(url)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemImageBinding>) {
        super.unbind(viewHolder)
        // Detaching and clearing the URI stops a recycled view from keeping the previous image.
        viewHolder.binding.image.controller?.onDetach()
        viewHolder.binding.image.setImageURI(null as String?)
    }

    override fun initializeViewBinding(view: View): ItemImageBinding {
        return ItemImageBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ImageAdvertItem && other.uuid == uuid
    }

    /**
     * Same uuid with a different URL counts as changed content and triggers a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as ImageAdvertItem).url == url
    }

    override fun getLayout(): Int = R.layout.item_image
}
