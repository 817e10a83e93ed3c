// Stand-in for Yandex Mobile Ads: the ad unit a feed ad is requested for.
package com.yandex.mobile.ads.feed

class FeedAdRequestConfiguration private constructor(val adUnitId: String) {

    class Builder(private val adUnitId: String) {
        fun build(): FeedAdRequestConfiguration = FeedAdRequestConfiguration(adUnitId)
    }
}
