// Stand-in for the Google Mobile Ads API: a banner view that loads no ad. loadAd reports the failure
// to whichever listener is set when the answer comes, and the view stays empty.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdService
import com.google.android.gms.ads.AdSize

class AdManagerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var sizes: List<AdSize> = emptyList()

    fun setAdSize(adSize: AdSize) {
        sizes = listOf(adSize)
    }

    fun setAdSizes(vararg adSizes: AdSize) {
        sizes = adSizes.toList()
    }

    fun loadAd(adRequest: AdRequest) {
        AdService.reportFailure { adListener }
    }

    /** Releases the banner: a pending answer reaches no listener any more. */
    fun destroy() {
        adListener = null
    }
}
