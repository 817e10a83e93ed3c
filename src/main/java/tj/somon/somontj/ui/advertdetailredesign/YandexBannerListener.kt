/*
 * Forwards banner load results into the view model's banner state, Loaded on success and Failed on
 * error, and logs each; click, impression and app-switch callbacks are ignored.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import timber.log.Timber
import tj.somon.somontj.ui.advertdetailredesign.ads.BannerAdState

internal class YandexBannerListener(
    private val viewModel: AdvertDetailRedesignViewModel,
) : BannerAdEventListener {

    override fun onAdLoaded() {
        Timber.v("YandexBanner onAdLoaded")
        viewModel._bannerState.value = BannerAdState.Loaded
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // The error code and description are only logged; the stored state is just Failed and
        // carries no details.
        Timber.w("YandexBanner onAdFailedToLoad code=${error.code} desc=${error.description}")
        viewModel._bannerState.value = BannerAdState.Failed
    }

    override fun onAdClicked() = Unit
    override fun onImpression(impressionData: ImpressionData?) = Unit
    override fun onLeftApplication() = Unit
    override fun onReturnedToApplication() = Unit
}
