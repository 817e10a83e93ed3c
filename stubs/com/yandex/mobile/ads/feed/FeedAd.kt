// Stand-in for Yandex Mobile Ads: a feed of ads that never gets any. preloadAd reports the failure
// to the load listener; the feed stays empty.
package com.yandex.mobile.ads.feed

import android.content.Context
import com.yandex.mobile.ads.common.AdService

class FeedAd private constructor(
    val configuration: FeedAdRequestConfiguration,
    val appearance: FeedAdAppearance,
) {

    private var loadListener: FeedAdLoadListener? = null

    fun setLoadListener(listener: FeedAdLoadListener?) {
        loadListener = listener
    }

    fun preloadAd() {
        AdService.reportFailure { error -> loadListener?.onAdFailedToLoad(error) }
    }

    class Builder(
        context: Context,
        private val configuration: FeedAdRequestConfiguration,
        private val appearance: FeedAdAppearance,
    ) {
        fun build(): FeedAd = FeedAd(configuration, appearance)
    }
}
