/*
 * Card for one advert in a gallery listing. It inflates its layout once, and bind hands the ad and
 * its title, price and thumbnail views to bindAdCard, with a click action that forwards the ad to
 * listingUICallback. The callback and the Glide preload properties are set by the owner, and a
 * null callback makes taps do nothing.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider
import tj.somon.somontj.databinding.LayoutGalleryAdItemCardBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

class GalleryAdCardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutGalleryAdItemCardBinding

    var preloadSizeProvider: ViewPreloadSizeProvider<String>? = null
    var requestBuilder: RequestBuilder<Drawable>? = null

    var listingUICallback: ListingUICallback? = null

    init {
        init()
    }

    private fun init() {
        binding = LayoutGalleryAdItemCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the advert's title, price and thumbnail; a tap goes to listingUICallback.
     */
    fun bind(liteAd: LiteAd) = with(binding) {
        bindAdCard(liteAd, tvTitle, tvPrice, ivThumbnail) { listingUICallback?.onItemClicked(liteAd) }
    }

    /**
     * Falls back to a new ViewPreloadSizeProvider when none is set. The new provider is not
     * stored, so each call without one returns a fresh instance.
     */
    private fun getPreloadProvider(): ViewPreloadSizeProvider<String> {
        return preloadSizeProvider ?: ViewPreloadSizeProvider()
    }
}
