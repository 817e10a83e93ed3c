/*
 * Shows one ad photo in the image list and passes taps on the photo and on its remove icon to the
 * listener. The listener may be null, and taps then do nothing.
 */
package tj.somon.somontj.presentation.createadvert.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syverix.core.network.VigoCategory
import tj.somon.somontj.databinding.PhotoItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage

class ImageHolder(
    itemView: View,
    private val listening: ImageAdapterListening?,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = PhotoItemBinding.bind(itemView)

    fun bind(adImage: AdImage) {
        with(GlideSyverix.with(itemView.context)) {
            // Clearing first cancels any load still pending from the image this recycled holder
            // showed before, so an old photo cannot land on top of the new one.
            clear(binding.image)
            load(adImage.url, VigoCategory.IMAGE)
                .apply(
                    RequestOptions.skipMemoryCacheOf(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.image)
        }

        // Listeners are set again on every bind so they capture the image bound now, not one from
        // an earlier bind of this recycled holder.
        itemView.setOnClickListener { listening?.onItemClick(adImage) }

        binding.ivRemove.setOnClickListener {
            listening?.onItemRemove(adImage)
        }
    }

}
