// Stand-in for Yandex Mobile Ads: callbacks of a feed ad load.
package com.yandex.mobile.ads.feed

import com.yandex.mobile.ads.common.AdRequestError

interface FeedAdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
}
