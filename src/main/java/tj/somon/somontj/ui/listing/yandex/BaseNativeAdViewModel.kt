package tj.somon.somontj.ui.listing.yandex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import tj.somon.somontj.helper.YandexAdQueue

/**
 * Base of the card-listing rows backed by a Yandex native ad (the FastAdapter counterpart of
 * BaseNativeAdGroupieItem). Each row takes at most one ad from the queue when it is built; a row
 * without an ad collapses.
 */
abstract class BaseNativeAdViewModel(
    yandexAdQueue: YandexAdQueue,
) : AbstractItem<BaseNativeAdViewModel, RecyclerView.ViewHolder>() {

    private val nativeAd: NativeAd? = yandexAdQueue.poll()

    /**
     * Shows the row only when an ad exists and binds without NativeAdException.
     */
    protected fun bindAd(view: View, binder: NativeAdViewBinder) {
        try {
            nativeAd?.let {
                it.bindNativeAd(binder)
                itemVisible(view, true)
            } ?: itemVisible(view, false)
        } catch (e: NativeAdException) {
            itemVisible(view, false)
        }
    }

    /**
     * A collapsed row is GONE and 0x0, so it leaves no gap; a shown one gets its size back.
     */
    private fun itemVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        } else {
            view.visibility = View.GONE
            view.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
