// Stand-in for the Google Mobile Ads API: there is no ad service here, so every load ends in
// onAdFailedToLoad, reported later on the main thread as an answer from a network would be.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

internal object AdService {

    private const val ANSWER_DELAY_MS = 1000L
    private const val NO_FILL = 3

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun reportFailure(listener: () -> AdListener?) {
        handler.postDelayed({
            listener()?.onAdFailedToLoad(LoadAdError(NO_FILL, "No ad: the ad service is not available in this build"))
        }, ANSWER_DELAY_MS)
    }
}
