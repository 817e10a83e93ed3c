/*
 * Loads a Google native ad into a NativeAdView layout for a Groupie list item. Each bind starts a
 * new AdLoader request. When an ad arrives, the previous ad is destroyed, each text, icon and
 * media asset is copied into its child view, and that view is registered with the root before the
 * ad is attached.
 */
package tj.somon.somontj.ui.listing.google

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutNativeGoogleAdBinding
import tj.somon.somontj.model.LiteAd

class NativeAdViewModel : BindableItem<LayoutNativeGoogleAdBinding>() {
    private lateinit var ad : LiteAd
    /**
     * Holds the ad currently on screen, so it can be destroyed when a later load replaces it.
     */
    private var nativeAd: NativeAd? = null

    override fun getId(): Long {
        // Without an initialized listing ad, this falls back to the id supplied by Groupie's Item.
        return if (::ad.isInitialized) ad.internalKey.hashCode().toLong() else super.getId()
    }

    override fun getLayout(): Int {
        return R.layout.layout_native_google_ad
    }

    override fun initializeViewBinding(view: View): LayoutNativeGoogleAdBinding {
        return LayoutNativeGoogleAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutNativeGoogleAdBinding, position: Int) {

        // The unit id is the same string resource the banner item uses.
        val builder: AdLoader.Builder =
            AdLoader.Builder(viewBinding.root.context, viewBinding.root.resources.getString(R.string.google_ads_unit_id))

        val adLoader = builder.forNativeAd {
            nativeAd?.destroy()
            nativeAd = it
            viewBinding.tvDesc.text = it.body
            viewBinding.root.bodyView = viewBinding.tvDesc
            // A null icon clears the image, because setImageDrawable is passed null.
            viewBinding.icon.setImageDrawable(it.icon?.drawable)
            viewBinding.root.iconView = viewBinding.icon
            viewBinding.callToAction.text = it.callToAction
            viewBinding.root.callToActionView = viewBinding.callToAction
            viewBinding.tvPrice.text = it.price
            viewBinding.root.priceView = viewBinding.tvPrice
            viewBinding.tvTitle.text = it.headline
            viewBinding.root.headlineView = viewBinding.tvTitle
            viewBinding.root.mediaView = viewBinding.media

            // Media is set only when the ad supplies media content.
            it.mediaContent?.let { it1 -> viewBinding.media.setMediaContent(it1) }
            // This is called last, after every asset view is assigned, so the root can map each
            // asset to its view.
            viewBinding.root.setNativeAd(it)


        }.withAdListener(object : AdListener(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdLoaded() {
            }

            override fun onAdOpened() {
            }
        }).build()

        // Every bind sends a new request, so rebinding the same item loads a fresh ad.
        adLoader.loadAd(AdRequest.Builder().build())

    }
}
