// Stand-in for Yandex Mobile Ads: a native ad loader with no ad service behind it. Every loadAd ends
// in onAdFailedToLoad, reported later on the main thread.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdService

class NativeAdLoader(context: Context) {

    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        AdService.reportFailure { error -> listener?.onAdFailedToLoad(error) }
    }

    /**
     * Nothing is downloading, so there is nothing to stop; a pending failure report still arrives.
     */
    fun cancelLoading() = Unit
}
