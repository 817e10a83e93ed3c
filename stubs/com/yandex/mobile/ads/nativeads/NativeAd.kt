// Stand-in for Yandex Mobile Ads: a loaded native ad. No ad is ever loaded here, so nothing
// implements it; the app's rows then stay hidden.
package com.yandex.mobile.ads.nativeads

interface NativeAd {
    fun setNativeAdEventListener(listener: NativeAdEventListener?)

    @Throws(NativeAdException::class)
    fun bindNativeAd(binder: NativeAdViewBinder)
}
