/*
 * Logs feed ad load success or failure at verbose level and changes no state; a failure logs only
 * the description.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import timber.log.Timber

internal class YandexFeedListener : FeedAdLoadListener {
    override fun onAdLoaded() = Timber.v("YandexFeed onAdLoaded")
    override fun onAdFailedToLoad(error: AdRequestError) =
        Timber.v("YandexFeed onAdFailedToLoad ${error.description}")
}
