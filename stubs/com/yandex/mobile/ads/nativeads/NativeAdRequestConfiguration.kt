// Stand-in for Yandex Mobile Ads: the ad unit a native ad is requested for.
package com.yandex.mobile.ads.nativeads

class NativeAdRequestConfiguration private constructor(val adUnitId: String) {

    class Builder(private val adUnitId: String) {
        fun build(): NativeAdRequestConfiguration = NativeAdRequestConfiguration(adUnitId)
    }
}
