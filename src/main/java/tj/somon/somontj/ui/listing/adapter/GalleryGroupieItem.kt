/*
 * Shows a nested list of ads as one grid row that takes two spans, with an optional tappable
 * header. initializeViewBinding runs once for each inflated view and sets up spacing, an inner
 * GroupieAdapter and a scroll listener. bind runs for whichever gallery currently uses that view:
 * it stores itself in rvList's tag and pushes the gallery's ads into the inner adapter as
 * GalleryItem rows. The listeners read that tag to find the gallery that is bound now, so ad taps
 * and the first-scroll report go to the right gallery after the view is reused.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCustomGalleyBinding
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class GalleryGroupieItem(
    val gallery: CustomGallery,
    private val isShowHeader: Boolean,
    private val itemClickListener: (gallery: CustomGallery, liteAd: LiteAd) -> Unit,
    private val galleryListener: ((categoryId: Int, categoryName: String, primaryUrl: String?) -> Unit)?,
    private val galleryFirstScroll: ((gallery: CustomGallery) -> Unit)?
) : BindableItem<ItemCustomGalleyBinding>() {

    // Set once the first scroll of the gallery has been reported
    var oneScrollFlag = false

    /**
     * Runs once for each inflated view, not on every bind, so anything set here must not depend on
     * a particular gallery.
     */
    override fun initializeViewBinding(view: View): ItemCustomGalleyBinding {
        val binding = ItemCustomGalleyBinding.bind(view)
        with(binding.rvList) {
            val spaceWidthPx = view.context.resources.getDimensionPixelOffset(
                R.dimen.size_2x
            )

            addItemDecoration(
                SpaceItemDecoration(
                    space03 = spaceWidthPx
                )
            )

            // One inner adapter lives for the whole life of the view; bind only replaces its
            // contents.
            adapter = GroupieAdapter().apply {
                setOnItemClickListener { item, _ ->
                    val galleryItem = item as GalleryItem
                    // The lambda captured the item that created the binding, which may no longer
                    // be the one shown, so the tag set in bind wins and the creating item is only
                    // a fallback.
                    val current = binding.rvList.tag as? GalleryGroupieItem ?: this@GalleryGroupieItem
                    current.itemClickListener(current.gallery, galleryItem.liteAd)
                }
            }
        }


        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val current = recyclerView.tag as? GalleryGroupieItem ?: this@GalleryGroupieItem
                // The flag is checked and set on the currently bound item, so each gallery fires
                // galleryFirstScroll at most once, however often its view is reused.
                if (!current.oneScrollFlag) {
                    current.galleryFirstScroll?.invoke(current.gallery)
                    current.oneScrollFlag = true
                }
            }
        })

        return binding
    }

    override fun bind(binding: ItemCustomGalleyBinding, position: Int) {
        with(binding) {
            binding.root.background = null
            rvList.background = null
            // Must be set before any listener fires for this gallery, because the click and scroll
            // listeners set up in initializeViewBinding route through this tag.
            rvList.tag = this@GalleryGroupieItem

            textHeader.isVisible = isShowHeader
            iconNext.isVisible = isShowHeader

            textHeader.text = gallery.title

            // The header text and the arrow icon trigger the same callback with category id, title
            // and gallery URL; with no galleryListener, taps do nothing.
            textHeader.setSingleOnClickListener {
                galleryListener?.invoke(gallery.categoryId, gallery.title, gallery.galleryUrl)
            }

            iconNext.setSingleOnClickListener {
                galleryListener?.invoke(gallery.categoryId, gallery.title, gallery.galleryUrl)
            }

            val adapter = rvList.adapter as GroupieAdapter
            // Replaces the inner list with one GalleryItem per advert, each keyed by its ad id.
            adapter.update(
                gallery.adverts.map { GalleryItem(it) }
            )
        }
    }

    override fun getLayout(): Int = R.layout.item_custom_galley

    /**
     * The id is the hash of URL plus title, so two galleries with the same URL and title get the
     * same id.
     */
    override fun getId(): Long = (gallery.galleryUrl + gallery.title).hashCode().toLong()

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Twice the span of a GridAdvertItem, which returns 1.
        return 2
    }
}
