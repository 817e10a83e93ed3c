/*
 * Shows a native ad in the top listing style, with the same lifecycle as the premium variant but
 * its own inflated layout and view type. A bind inflates the top ad layout into the shared wrap
 * container and maps its views into a NativeAdViewBinder for bindAd. An unbind clears the
 * container.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutTopYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.yandex.holder.LineNativeAdTopViewHolder

class NativeAdTopViewModel(
    val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
) : BaseNativeAdViewModel(yandexAdQueue) {

    /**
     * The key's Int hash is widened to Long, for example 12 becomes 12L.
     */
    override fun getIdentifier(): Long {
        return ad.internalKey.hashCode().toLong()
    }

    override fun getViewHolder(v: View): LineNativeAdTopViewHolder {
        return LineNativeAdTopViewHolder(v)
    }

    override fun getLayoutRes() = R.layout.layout_yandex_ad_wrap

    /**
     * All three ad models share the wrap layout, so this id is what keeps top-style rows apart
     * from the premium and plain rows.
     */
    override fun getType() = R.id.list_top_yandex_ad_item_id

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindView(holder as LineNativeAdTopViewHolder, payloads)
    }

    override fun unbindView(holder: RecyclerView.ViewHolder) {
        unbindView(holder as LineNativeAdTopViewHolder)
    }

    fun bindView(holder: LineNativeAdTopViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        val layoutInflater = LayoutInflater.from(holder.itemView.context)
        // Inflation happens on every bind into the row itself, so the freshly built binder always
        // points at views from this bind, not from an earlier one.
        val binding = LayoutTopYandexAdBinding.inflate(layoutInflater, holder.itemView as ViewGroup, true)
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

    fun unbindView(holder: LineNativeAdTopViewHolder) {
        // The base unbind runs first, while the inflated ad views are still attached; only after
        // it are they removed.
        super.unbindView(holder)
        (holder.itemView as ViewGroup).removeAllViews()
    }

}
