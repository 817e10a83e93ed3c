/*
 * Shows a native ad in the plain listing style, for either a linear list or a grid. Like the other
 * ad models, it fills a shared wrap container on bind by inflating its own layout and building a
 * NativeAdViewBinder over that layout for bindAd. It then clears the container on unbind. The
 * isGrid flag only adds end margins after binding.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.yandex.holder.LineNativeAdViewHolder

class NativeAdViewModel(
    val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
    private val isGrid: Boolean = false,
) : BaseNativeAdViewModel(yandexAdQueue) {

    /**
     * Long form of the internalKey hash; a hash of 7 gives 7L.
     */
    override fun getIdentifier(): Long {
        return ad.internalKey.hashCode().toLong()
    }

    override fun getViewHolder(v: View): LineNativeAdViewHolder {
        return LineNativeAdViewHolder(v)
    }

    override fun getLayoutRes() = R.layout.layout_yandex_ad_wrap

    override fun getType() = R.id.list_line_yandex_ad_item_id

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindView(holder as LineNativeAdViewHolder, payloads)
    }

    override fun unbindView(holder: RecyclerView.ViewHolder) {
        unbindView(holder as LineNativeAdViewHolder)
    }

    fun bindView(holder: LineNativeAdViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        val layoutInflater = LayoutInflater.from(holder.itemView.context)
        val binding = LayoutYandexAdBinding.inflate(layoutInflater, holder.itemView as ViewGroup, true)
        // Each ad asset goes to one view of the fresh binding, and the age asset goes to
        // textPhotoCount.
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

        // The margins are set after bindAd on views that were just inflated, so a row rebound
        // without isGrid gets the layout's own margins back.
        if (isGrid) {
            // The cast requires cardView's parent to be a ConstraintLayout, and setting
            // layoutParams again requests a new layout so the 5dp end margin takes effect.
            binding.cardView.layoutParams = (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = binding.cardView.context.resources.getDimensionPixelSize(R.dimen.size_5dp)
            }
            binding.container.layoutParams = (binding.container.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = binding.container.context.resources.getDimensionPixelSize(R.dimen.size_4dp)
            }
        }
    }

    /**
     * Removing the inflated children here pairs with the attach-on-inflate in bindView, so each
     * bind starts from an empty wrap row.
     */
    fun unbindView(holder: LineNativeAdViewHolder) {
        super.unbindView(holder)
        (holder.itemView as ViewGroup).removeAllViews()
    }

}
