/*
 * Groupie item that loads one URL into a detail image view and releases it on unbind. Its id is
 * the position index, unless index is -1, in which case the URL's hash is used.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemImageDetailBinding

class ImageAdvertDetailItem(
    private val url: String,
    val index: Int,
) : BindableItem<ItemImageDetailBinding>() {

    override fun bind(binding: ItemImageDetailBinding, position: Int) {
        binding.image.setImageURI(url)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemImageDetailBinding>) {
        super.unbind(viewHolder)
        // The controller is detached and the URI cleared so a recycled view does not keep showing
        // or holding the previous image.
        viewHolder.binding.image.controller?.onDetach()
        viewHolder.binding.image.setImageURI(null as String?)
    }

    override fun initializeViewBinding(view: View): ItemImageDetailBinding =
        ItemImageDetailBinding.bind(view)

    /**
     * -1 marks "no index": index 3 gives id 3, and -1 falls back to url.hashCode().
     */
    override fun getId(): Long {
        if (index != -1) return index.toLong()

        return url.hashCode().toLong()
    }

    /**
     * Only the index is compared, so a different URL at the same index is not treated as changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as ImageAdvertDetailItem).index == index
    }

    override fun getLayout(): Int = R.layout.item_image_detail
}
