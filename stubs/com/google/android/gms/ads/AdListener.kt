// Stand-in for the Google Mobile Ads API (not served; an ad service is not rebuilt here): callbacks
// of an ad view or loader. Only failures are ever reported.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() = Unit
    open fun onAdFailedToLoad(adError: LoadAdError) = Unit
    open fun onAdOpened() = Unit
}
