/*
 * Logs feed ad loading results at verbose level, including the error description when loading
 * fails, and takes no other action.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdLoadListener

import timber.log.Timber

internal class YandexFeedAdListener : FeedAdLoadListener {

    override fun onAdLoaded() {
        Timber.v("YandexFeed onAdLoaded")
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        Timber.v("YandexFeed onAdFailedToLoad ${error.description}")
    }
}
