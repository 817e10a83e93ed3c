/*
 * Shows one advert image as a Groupie row and loads its url through Glide. It can also show a
 * delete control that hands the AdImage to the removal callback. For diffing, rows are matched by
 * advert id and image id, and their content is compared by url, timestamp and removability.
 */
package tj.somon.somontj.model.advert

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syverix.core.network.VigoCategory
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ImageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ImageItem(
    private val adImage: AdImage,
    private val isRemovable: Boolean,
    private val onRemovalClickAction: ((AdImage) -> Unit)?,
) : BindableItem<ImageItemBinding>() {

    override fun getLayout(): Int = R.layout.image_item

    override fun initializeViewBinding(view: View) = ImageItemBinding.bind(view)

    override fun bind(binding: ImageItemBinding, position: Int) {
        // The imageControls view is shown only for removable rows. The click listener below is set
        // either way, and with a null callback a click does nothing.
        binding.imageControls.isVisible = isRemovable

        binding.deleteImage.setSingleOnClickListener {
            onRemovalClickAction?.invoke(adImage)
        }

        // Invalid images skip the Glide load. Visibility and the click listener are set before
        // this check, so they still apply.
        if (!adImage.isValid) return

        binding.image.apply {
            // Both the memory cache and the disk cache are disabled, so each bind fetches the url
            // again.
            GlideSyverix.with(binding.root.context)
                .load(adImage.url, VigoCategory.IMAGE_PREVIEW)
                .apply(
                    RequestOptions
                        .skipMemoryCacheOf(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(this)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = when {
        other !is ImageItem -> false
        other.adImage.advertId != adImage.advertId -> false
        other.adImage.imageId != adImage.imageId -> false
        else -> true
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as ImageItem
        return when {
            other.adImage.url != adImage.url -> false
            other.adImage.timestamp != adImage.timestamp -> false
            other.isRemovable != isRemovable -> false
            else -> true
        }
    }
}
