/*
 * Base class for Groupie items that show a Yandex native ad. During construction it takes at most
 * one ad from the shared queue and sets a listener that forwards ad clicks to the optional
 * adClick. Subclasses build a NativeAdViewBinder in bind and pass it to bindAd. bindAd binds the
 * ad and shows the row, or collapses the row when there is no ad or when binding throws
 * NativeAdException. Because the ad is polled in init, creating an item uses up an ad even if the
 * item is never bound.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import tj.somon.somontj.helper.YandexAdQueue

abstract class BaseNativeAdGroupieItem<T : ViewBinding>(
    yandexAdQueue: YandexAdQueue,
    adClick: (() -> Unit)? = null
) :
    BindableItem<T>() {

    private var nativeAd: NativeAd? = null

    init {
        // poll gives null when the queue is empty; the item then has no ad and collapses when it
        // is bound.
        yandexAdQueue.poll()?.let {
            nativeAd = it
            nativeAd?.let { ad: NativeAd ->
                ad.setNativeAdEventListener(object : NativeAdEventListener {
                    override fun onAdClicked() {
                        adClick?.invoke()
                    }

                    override fun onLeftApplication() {}
                    override fun onReturnedToApplication() {}
                    override fun onImpression(impressionData: ImpressionData?) {
                    }

                })
            }
        }
    }

    /**
     * Both the no-ad case and a failed bind end in the same collapsed state.
     */
    protected fun bindAd(view: View, binder: NativeAdViewBinder) {
        try {
            nativeAd?.let {
                it.bindNativeAd(binder)
                itemVisible(view, true)
            } ?: run {
                itemVisible(view, false)
            }
        } catch (e: NativeAdException) {
            itemVisible(view, false)
        }
    }

    /**
     * A hidden row gets GONE plus 0-by-0 params so it takes no space in the list. Either branch
     * replaces the root's earlier layout params, which also drops any margins set on them.
     */
    protected fun itemVisible(view: View, visible: Boolean) {
        when (visible) {
            true -> {
                view.visibility = View.VISIBLE
                view.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            }
            else -> {
                view.visibility = View.GONE
                view.layoutParams = RecyclerView.LayoutParams(
                    0,
                    0,
                )
            }
        }
    }
}
