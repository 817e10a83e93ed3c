// Stand-in for Yandex Mobile Ads: callbacks of a shown native ad.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.ImpressionData

interface NativeAdEventListener {
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}
