/*
 * Shows a Yandex native ad as a listing row, relying on the base class to take an ad from the
 * queue and bind it. bind maps each ad asset to a view in the layout, binds the ad, and then
 * adjusts the end margins of the card and its container. In grid mode it first saves each view's
 * original marginEnd in the view's tag and then sets small fixed margins; in list mode it puts the
 * saved values back. The id comes from the LiteAd's internal key.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

class NativeAdGroupieItem(
    private val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
    private val isGrid: Boolean,
) :
    BaseNativeAdGroupieItem<LayoutYandexAdBinding>(yandexAdQueue) {

    override fun initializeViewBinding(view: View): LayoutYandexAdBinding {
        return LayoutYandexAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutYandexAdBinding, position: Int) {
        // The ad's age text goes into the textPhotoCount view.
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

        bindAd(viewBinding.root, binder)
        // Grid mode sets end margins; list mode restores the layout's own values. The casts
        // require both views to sit inside a ConstraintLayout.
        if (isGrid) {
            viewBinding.cardView.let {
                // This must run before marginEnd is overwritten, so that the tag saves the
                // layout's value and not the grid value.
                rememberMarginEnd(it)
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.marginEnd =
                    it.resources.getDimensionPixelSize(R.dimen.size_5dp)
                it.layoutParams = params
            }

            viewBinding.container.let {
                rememberMarginEnd(it)
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.marginEnd =
                    it.resources.getDimensionPixelSize(R.dimen.size_4dp)

                it.layoutParams = params
            }
        } else {
            restoreMarginEnd(viewBinding.cardView)
            restoreMarginEnd(viewBinding.container)
        }
    }

    private fun rememberMarginEnd(view: View) {
        // The margin is saved only while the tag is empty, so binding a recycled view in grid mode
        // again keeps the layout's original margin instead of the 5dp grid margin. This relies on
        // nothing else using the view's tag.
        if (view.tag == null) {
            view.tag = (view.layoutParams as ConstraintLayout.LayoutParams).marginEnd
        }
    }

    private fun restoreMarginEnd(view: View) {
        // If grid mode never saved a margin, the layout's own margin is still in place and nothing
        // changes.
        val original = view.tag as? Int ?: return
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = original
        view.layoutParams = params
    }

    override fun getId(): Long {
        // The Int hash is widened to Long, so every id falls within the Int range.
        return ad.internalKey.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.layout_yandex_ad
    }
}
