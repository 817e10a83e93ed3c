// Stand-in for Yandex Mobile Ads: a banner view that loads no ad. loadAd reports the failure to the
// listener and the view stays empty.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdService

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var adUnitId: String? = null
    private var adSize: BannerAdSize? = null
    private var listener: BannerAdEventListener? = null
    private var destroyed = false

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: BannerAdSize) {
        this.adSize = adSize
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(adRequest: AdRequest) {
        AdService.reportFailure { error -> if (!destroyed) listener?.onAdFailedToLoad(error) }
    }

    fun destroy() {
        destroyed = true
        listener = null
    }
}
