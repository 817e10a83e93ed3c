/*
 * Binds a Yandex native ad into the premium layout, mapping the ad's assets to views the same way
 * NativeAdGroupieItem does, but with no grid margin handling. The base bindAd decides whether the
 * row is shown or collapsed. The id comes from the internal key of the lateinit LiteAd, so that
 * field must be set before getId is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutPremiumYandexAdBinding
import tj.somon.somontj.model.LiteAd

// No ad queue is supplied, so construction fails with a NullPointerException
class NativeAdPremiumGroupieItem protected constructor() :
    BaseNativeAdGroupieItem<LayoutPremiumYandexAdBinding>(null!!, null) {
    private lateinit var ad: LiteAd

    override fun initializeViewBinding(view: View): LayoutPremiumYandexAdBinding {
        return LayoutPremiumYandexAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutPremiumYandexAdBinding, position: Int) {
        val binder = NativeAdViewBinder.Builder(viewBinding.root)
            .setAgeView(viewBinding.textPhotoCount)
            .setBodyView(viewBinding.tvDesc)
            .setCallToActionView(viewBinding.callToAction)
            .setDomainView(viewBinding.domain)
            .setFeedbackView(viewBinding.tvFeedback)
            .setIconView(viewBinding.icon)
            .setMediaView(viewBinding.media)
            .setPriceView(viewBinding.tvPrice)
            .setSponsoredView(viewBinding.sponsored)
            .setTitleView(viewBinding.tvTitle)
            .setWarningView(viewBinding.tvWarning)
            .build()

        // Shows the row when the ad binds, and collapses it when the item has no ad or binding
        // fails.
        bindAd(viewBinding.root, binder)
    }

    override fun getId(): Long {
        return ad.internalKey.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.layout_premium_yandex_ad
    }
}
