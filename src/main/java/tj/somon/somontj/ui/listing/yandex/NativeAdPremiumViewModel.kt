/*
 * Shows a native ad in the premium listing style inside a list row. The wrap layout is an empty
 * container. Each bind inflates the premium ad layout into it, builds a NativeAdViewBinder over
 * the new views and passes both to the base class's bindAd. Each unbind empties the container
 * again, so a reused row starts from nothing.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutPremiumYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.yandex.holder.LineNativeAdPremiumViewHolder

class NativeAdPremiumViewModel(
    val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
) : BaseNativeAdViewModel(yandexAdQueue) {

    /**
     * Widens the Int hash of the ad's internalKey to Long, so identifiers stay in Int range; a
     * hash of -5 yields -5L.
     */
    override fun getIdentifier(): Long {
        return ad.internalKey.hashCode().toLong()
    }

    override fun getViewHolder(v: View): LineNativeAdPremiumViewHolder {
        return LineNativeAdPremiumViewHolder(v)
    }

    override fun getLayoutRes() = R.layout.layout_yandex_ad_wrap

    override fun getType() = R.id.list_premium_yandex_ad_item_id

    /**
     * The holder here is the one created by getViewHolder, so the cast holds; a holder of any
     * other type would throw ClassCastException.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindView(holder as LineNativeAdPremiumViewHolder, payloads)
    }

    override fun unbindView(holder: RecyclerView.ViewHolder) {
        unbindView(holder as LineNativeAdPremiumViewHolder)
    }

    fun bindView(holder: LineNativeAdPremiumViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        val layoutInflater = LayoutInflater.from(holder.itemView.context)
        // With attachToParent true, the premium layout becomes a child of the wrap row; the
        // removeAllViews in unbindView keeps a reused row from collecting one more copy on every
        // bind.
        val binding = LayoutPremiumYandexAdBinding.inflate(layoutInflater, holder.itemView as ViewGroup, true)
        val adViewBinder = NativeAdViewBinder.Builder(binding.root)
            .setAgeView(binding.textPhotoCount)
            .setBodyView(binding.tvDesc)
            .setCallToActionView(binding.callToAction)
            .setDomainView(binding.domain)
            .setFeedbackView(binding.tvFeedback)
            .setIconView(binding.icon)
            .setMediaView(binding.media)
            .setPriceView(binding.tvPrice)
            .setSponsoredView(binding.sponsored)
            .setTitleView(binding.tvTitle)
            .setWarningView(binding.tvWarning)
            .build()
        bindAd(holder.itemView, adViewBinder)
    }

    fun unbindView(holder: LineNativeAdPremiumViewHolder) {
        super.unbindView(holder)
        (holder.itemView as ViewGroup).removeAllViews()
    }

}
