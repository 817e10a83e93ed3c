package tj.somon.somontj.ui.detail

import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.providers.SystemProvider
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class AdActivity : BaseActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    @Inject
    lateinit var authorFactory: AuthorViewModel.Factory

    private lateinit var binding: ActivityAdBinding

    @Inject
    lateinit var claimRepository: ClaimRepository

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var yandexAdQueue: YandexAdQueue

    private val viewModel: AdsViewModel by viewModels()
    private val carCheckViewModel: CarCheckViewModel by viewModels()
    private val authorViewModel: AuthorViewModel by viewModels()
    private val translateViewModel: TranslateViewModel by viewModels()

//region Ads

    private fun createAd() {

        // Yandex takes precedence: the Google banner is tried only when the Yandex flag is off and
        // shouldShowGoogleAds also allows it.
        if (BuildConfig.YANDEX_ADS) {
            with(binding.contentAdLayout) {
                // The preloader stays visible until one of the load callbacks reports a result,
                // and both callbacks hide it.
                viewBannerPreLoader.visibility = View.VISIBLE
                with(bannerAd) {
                    setAdUnitId("R-M-XXXXXX-X")
                    val screenWidthDp = context.resources.configuration.screenWidthDp
                    // The banner is as wide as the screen and two thirds as tall, in dp. For
                    // example, 360 dp gives 360 x 240, and 400 dp gives 400 x 266 because integer
                    // division truncates.
                    setAdSize(BannerAdSize.fixedSize(context, screenWidthDp, screenWidthDp * 2 / 3))
                    setBannerAdEventListener(object : BannerAdEventListener {
                        override fun onAdLoaded() {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            // this@with is bannerAd. A failed load hides it so no empty space is
                            // left behind.
                            this@with.visibility = View.VISIBLE
                        }
                        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            this@with.visibility = View.GONE
                        }
                        // These empty overrides are needed only to satisfy BannerAdEventListener.
                        // Clicks and impressions are not handled here.
                        override fun onAdClicked() {}
                        override fun onLeftApplication() {}
                        override fun onReturnedToApplication() {}
                        override fun onImpression(impressionData: ImpressionData?) {}
                    })
                    val adRequest = AdRequest.Builder().build()
                    loadAd(adRequest)
                }
            }
        } else if (BuildConfig.GOOGLE_ADS && this.shouldShowGoogleAds) {

            with(binding.contentAdLayout) {
                viewBannerPreLoader.visibility = View.VISIBLE

                // The view is built in code and sized as a medium rectangle (300 x 250 dp), not
                // taken from the layout.
                val adView = AdManagerAdView(this@AdActivity).apply {
                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                    adUnitId = getString(R.string.google_ads_detail_unit_id)
                    loadAd(AdManagerAdRequest.Builder().build())
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            // AdListener has no visibility of its own, so this resolves to the
                            // adView from apply.
                            visibility = View.VISIBLE
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                            visibility = View.GONE
                        }
                    }
                }

                // Добавляем созданную в коде рекламу в контейнер баннера
                bannerBlock.addView(adView)
            }

        }
    }

//endregion

    /**
     * Показывает или скрывает плеер и иконку запуска видео.
     */
    private fun setVideoViewVisibility(isShow: Boolean) {
        with(binding.contentAdLayout) {
            videoPlayer.visibility = if (isShow) View.VISIBLE else View.GONE
            iconPlayVideo.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

}
