/*
 * Groupie row that shows one ad image with rounded corners through Glide, fetching it from its URL
 * on every bind without caching.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdEditPhotoItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage

class AdEditPhotoItem(
        private val adImage: AdImage
) : BindableItem<AdEditPhotoItemBinding>() {

    override fun bind(binding: AdEditPhotoItemBinding, position: Int) {
        val context = binding.root.context

        val cornerRadius =
                context.resources.getDimensionPixelOffset(R.dimen.corner_radius)

        val options = RequestOptions().transform(RoundedCorners(cornerRadius))

        val glide = GlideSyverix.with(context)

        // Clearing first cancels any load still pending on this recycled view, so an earlier image
        // cannot land after the new one.
        glide.clear(binding.image)

        // Skipping both the memory and disk caches makes Glide fetch adImage.url again on every
        // bind.
        glide
            .load(adImage.url)
            .apply(options)
            .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(binding.image)
    }


    /**
     * Any two photo rows count as the same item, which leaves hasSameContentAs to decide
     * rebinding.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AdEditPhotoItem

    override fun getLayout() = R.layout.ad_edit_photo_item

    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherAdImage = (other as? AdEditPhotoItem)?.adImage
        // Both advertId and url must match; for another item type the safe call yields null and
        // the comparison fails.
        return otherAdImage?.advertId == adImage.advertId && otherAdImage.url == adImage.url
    }

    override fun initializeViewBinding(view: View): AdEditPhotoItemBinding =
            AdEditPhotoItemBinding.bind(view)

}
