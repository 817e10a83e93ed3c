/*
 * Does the premium item's job for the top layout: it maps the ad's assets onto this layout's views
 * and passes the binder to the inherited bindAd. The listing ad is set in a secondary constructor,
 * so it is initialized before getId reads it.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutTopYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

class NativeAdTopGroupieItem : BaseNativeAdGroupieItem<LayoutTopYandexAdBinding> {

    /**
     * Assigned only in the constructor; getId reads its internalKey, so the row ID comes from the
     * listing ad.
     */
    private lateinit var ad: LiteAd

    override fun initializeViewBinding(view: View): LayoutTopYandexAdBinding =
        LayoutTopYandexAdBinding.bind(view)

    override fun bind(viewBinding: LayoutTopYandexAdBinding, position: Int) {
        val nativeAdViewBinder =
            NativeAdViewBinder.Builder(viewBinding.root)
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
        bindAd(viewBinding.root, nativeAdViewBinder)
    }

    constructor(
        ad: LiteAd,
        yandexAdQueue: YandexAdQueue,
        adClick: () -> Unit
    ) : super(yandexAdQueue, adClick) {
        this.ad = ad
    }
    /**
     * Rows whose ads share an internalKey get the same ID.
     */
    override fun getId(): Long = ad.internalKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.layout_top_yandex_ad
}
