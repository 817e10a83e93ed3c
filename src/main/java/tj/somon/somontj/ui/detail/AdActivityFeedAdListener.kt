/*
 * Logs each Yandex feed ad load result at verbose level through Timber; neither callback retries
 * or changes any state.
 */
package tj.somon.somontj.ui.detail

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import timber.log.Timber

internal class AdActivityFeedAdListener : FeedAdLoadListener {

    override fun onAdLoaded() {
        Timber.v("YandexFeed onAdLoaded")
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        Timber.v("YandexFeed onAdFailedToLoad ${error.description}")
    }

}
