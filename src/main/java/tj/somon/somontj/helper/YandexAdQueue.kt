/*
 * Keeps a small buffer of preloaded Yandex native ads and hands them out one at a time. Every load
 * callback and every poll() ends in loadMoreIfNeed, which drops ads older than 29 minutes and then
 * requests just enough new ads for loaded plus in-flight ads to reach queueSize. A lifecycle
 * counter of started activities tells whether the app is in the foreground: requests are sent only
 * then, and pending loads are cancelled on going to the background. A feed ad builder sized to the
 * screen width is also built once and shared.
 */
package tj.somon.somontj.helper

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAppearance
import com.yandex.mobile.ads.feed.FeedAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlin.math.roundToInt
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.Application

@Singleton
class YandexAdQueue(
    private val application: Application,
    private val queueSize: Int,
) : NativeAdLoadListener {

    private val adLiveTime = TimeUnit.MINUTES.toMillis(29)
    private val lifecycleHandler: ActivityLifecycleHandler
    private val nativeAdLoader: NativeAdLoader
    private val listingConfiguration: NativeAdRequestConfiguration =
            NativeAdRequestConfiguration.Builder(AD_UNIT_ID).build()
    private val adQueue: Queue<AdWrapper> = LinkedList()
    private val feedAdConfiguration = FeedAdRequestConfiguration.Builder("").build()
    private val feedAdBuilder: FeedAd.Builder

    /**
     * Ads asked of the loader but not yet answered: raised once per loadAd call and lowered in
     * either load callback, so in-flight requests count toward queueSize.
     */
    private var requestedCount = 0

    init {
        nativeAdLoader = NativeAdLoader(application).apply {
            setNativeAdLoadListener(this@YandexAdQueue)
        }

        lifecycleHandler = ActivityLifecycleHandler().apply {
            backgroundStateListener = { inBackground ->
                if (!inBackground) {
                    loadMoreIfNeed()
                } else {
                    nativeAdLoader.cancelLoading()
                }
            }
        }

        feedAdBuilder = setupFeed(application, feedAdConfiguration)

        // inBackground starts as true, so this call sends nothing; the first activity start fills
        // the queue through the listener above.
        loadMoreIfNeed()

        application.registerActivityLifecycleCallbacks(lifecycleHandler)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        Timber.v("YandexAdQueue onNativeAdLoaded")
        // Moves one request from in-flight to loaded before topping up, so the total the next step
        // counts stays correct.
        requestedCount--
        adQueue.add(AdWrapper(nativeAd))
        loadMoreIfNeed()
    }

    override fun onAdFailedToLoad(aAdRequestError: AdRequestError) {
        requestedCount--
        loadMoreIfNeed()
    }

    private fun loadMoreIfNeed() {
        cleanOldAds()

        // For example, with queueSize 3, one request in flight and one ad queued, exactly one more
        // ad is requested.
        val countNeedToRequest = queueSize - requestedCount - adQueue.size

        if (countNeedToRequest > 0 && !lifecycleHandler.inBackground) {
            repeat(countNeedToRequest) {
                requestedCount++
                nativeAdLoader.loadAd(listingConfiguration)
            }
        }
    }

    private fun cleanOldAds() {
        // Anything queued more than 29 minutes ago is older than this cutoff and is removed.
        val deadline = Date(Date().time - adLiveTime)
        val removed = adQueue.removeAll { adWrapper ->
            adWrapper.date.before(deadline)
        }

        if (removed) {
            Timber.v("YandexAdQueue cleanOldAds")
        }
    }

    /**
     * Returns null when no unexpired ad is queued; the top-up after taking an ad starts a
     * replacement request if the app is in the foreground.
     */
    fun poll(): NativeAd? {
        Timber.v("YandexAdQueue yandexAdManager.poll() size before poll ${adQueue.size}")
        cleanOldAds()
        val nativeAd = adQueue.poll()?.ad
        loadMoreIfNeed()
        return nativeAd
    }

    fun getFeedAdBuilder(): FeedAd.Builder {
        return feedAdBuilder
    }

    class ActivityLifecycleHandler : android.app.Application.ActivityLifecycleCallbacks {

        /**
         * Started minus stopped activities; the app counts as in the background when this reaches
         * zero.
         */
        private var numActivityStarted = 0

        var inBackground = true
            private set

        var backgroundStateListener: ((Boolean) -> Unit)? = null

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Only the move from zero started activities to one notifies the listener, so
            // switching between activities does not trigger new loads.
            if (numActivityStarted == 0 && inBackground) {
                inBackground = false
                backgroundStateListener?.invoke(false)
                Timber.v("YandexAdQueue inBackground=$inBackground")
            }
            numActivityStarted++
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            numActivityStarted--
            if (numActivityStarted == 0) {
                inBackground = true
                backgroundStateListener?.invoke(true)
                Timber.v("YandexAdQueue inBackground=$inBackground")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    /**
     * The date defaults to the moment the ad is wrapped after loading, which cleanOldAds compares
     * against the expiry cutoff.
     */
    class AdWrapper(val ad: NativeAd, val date: Date = Date())

    companion object {

        private const val AD_UNIT_ID = "YOUR_AD_UNIT_ID"

        fun setupFeed(
            context: Context,
            feedAdConfiguration: FeedAdRequestConfiguration
        ): FeedAd.Builder {
            with(context.resources) {
                val widthDp = displayMetrics.widthPixels / displayMetrics.density
                val padding = dp(R.dimen.size_4x)
                // For example, a 1080 px wide screen at density 2.75 is about 392.7 dp, rounded to
                // 393; with a 16 dp dimension the ad becomes 393 − 32 = 361 dp wide.
                val adWidth = widthDp.roundToInt() - 2 * padding
                val feedAdAppearance: FeedAdAppearance = FeedAdAppearance.Builder(adWidth.roundToInt())
                        .setCardCornerRadius(dp(R.dimen.size_4x).toDouble())
                        .build()

                return FeedAd.Builder(context, feedAdConfiguration, feedAdAppearance)
            }

        }

        fun Resources.px(dimen: Int): Int = getDimension(dimen).toInt()

        /**
         * Converts a dimension resource to dp: 44 px at density 2.75 gives 16, and px truncates to
         * a whole pixel before the division.
         */
        fun Resources.dp(dimen: Int): Float = px(dimen) / displayMetrics.density
    }
}
