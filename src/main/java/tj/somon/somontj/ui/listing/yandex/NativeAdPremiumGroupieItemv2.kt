/*
 * Shows one Yandex native ad in a list row with the premium v2 layout. The constructor passes the
 * queue and click callback up to the base item and keeps the listing ad only to derive the row ID.
 * bind links each ad asset to a view and passes the binder to the inherited bindAd.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutPremiumYandexAdV2Binding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

class NativeAdPremiumGroupieItemv2(
    private val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
    adClick: () -> Unit
) : BaseNativeAdGroupieItem<LayoutPremiumYandexAdV2Binding>(yandexAdQueue, adClick) {

    override fun initializeViewBinding(view: View): LayoutPremiumYandexAdV2Binding =
        LayoutPremiumYandexAdV2Binding.bind(view)

    /**
     * Each setter ties one native ad asset to a view of the layout; the binder is rebuilt on every
     * bind so it targets the views passed in this time.
     */
    override fun bind(viewBinding: LayoutPremiumYandexAdV2Binding, position: Int) {
        val nativeAdViewBinder =
            NativeAdViewBinder.Builder(viewBinding.root)
                .setAgeView(viewBinding.age)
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
        bindAd(viewBinding.root, nativeAdViewBinder)
    }

    /**
     * IDs follow the hash of internalKey, so rows whose ads share an internalKey get the same ID.
     */
    override fun getId(): Long = ad.internalKey.hashCode().toLong()
    override fun getLayout(): Int = R.layout.layout_premium_yandex_ad_v2
}
