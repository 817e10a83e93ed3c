/*
 * Shows a titled, horizontally scrolled strip of ads as one outer list item, with a header and an
 * arrow that open the whole gallery. The inner adapter is built and filled once per item, and each
 * bind attaches it to the holder's nested list. Clicks on the header or the arrow report the title
 * and galleryUrl to galleryListener.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCustomGalleyBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.CustomGalleryAdapter

class GalleryViewModel(
    val galleryUrl: String,
    val title: String,
    adverts: List<LiteAd>,
    private val listingCallback: ListingUICallback? = null,
    val galleryListener: ((String, String) -> Unit)? = null
) : AbstractItem<GalleryViewModel, GalleryViewModel.ViewHolder>() {

    /**
     * This adapter is created with the item, so the same adapter and its list are reused each time
     * this item is bound to a holder.
     */
    private val adapter = CustomGalleryAdapter(listingCallback).apply { submitList(adverts) }

    override val layoutRes = R.layout.item_custom_galley
    override val type = R.id.list_gallery_item_id


    override fun getViewHolder(v: View) = ViewHolder(v)

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCustomGalleyBinding.bind(view)

        // The decoration is added once per holder rather than in bindView, so recycled holders do
        // not stack extra spacing decorations.
        init {
            binding.rvList.addItemDecoration(
                SpaceItemDecoration(
                    right = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_2x)
                )
            )
        }
    }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.binding.textHeader.text = title
        holder.binding.rvList.adapter = adapter
        holder.binding.textHeader.setSingleOnClickListener {
            galleryListener?.invoke(title, galleryUrl)
        }
        holder.binding.iconNext.setSingleOnClickListener {
            galleryListener?.invoke(title, galleryUrl)
        }
    }
}
