/*
 * Listens to banner ad events only to log them. It writes a verbose line on load and a warning
 * with the error code and description when loading fails. Clicks, leaving and returning to the
 * app, and impressions are ignored.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import timber.log.Timber

internal class YandexBannerAdListener : BannerAdEventListener {

    override fun onAdLoaded() {
        Timber.v("YandexBanner onAdLoaded")
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        Timber.w("YandexBanner onAdFailedToLoad code=${error.code} desc=${error.description}")
    }

    override fun onAdClicked() {
        // no-op
    }

    override fun onLeftApplication() {
        // no-op
    }

    override fun onReturnedToApplication() {
        // no-op
    }

    override fun onImpression(impressionData: ImpressionData?) {
        // no-op
    }
}
