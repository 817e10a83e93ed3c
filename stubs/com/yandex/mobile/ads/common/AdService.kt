// Stand-in for Yandex Mobile Ads: there is no ad service here, so every load ends in the failure
// callback. The report comes later on the main thread, as an answer from a network would, so that a
// loader that retries on failure does not spin.
package com.yandex.mobile.ads.common

import android.os.Handler
import android.os.Looper

internal object AdService {

    private const val ANSWER_DELAY_MS = 1000L
    private const val NO_FILL = 4

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun noAdError() = AdRequestError(NO_FILL, "No ad: the ad service is not available in this build")

    fun reportFailure(report: (AdRequestError) -> Unit) {
        handler.postDelayed({ report(noAdError()) }, ANSWER_DELAY_MS)
    }
}
