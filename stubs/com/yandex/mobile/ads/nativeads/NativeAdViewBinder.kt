// Stand-in for Yandex Mobile Ads: maps a native ad's assets to the views of its layout.
package com.yandex.mobile.ads.nativeads

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class NativeAdViewBinder private constructor(
    val nativeAdView: NativeAdView,
    val assetViews: Map<String, View>,
) {

    class Builder(private val nativeAdView: NativeAdView) {
        private val views = LinkedHashMap<String, View>()

        fun setAgeView(view: TextView): Builder = put("age", view)
        fun setBodyView(view: TextView): Builder = put("body", view)
        fun setCallToActionView(view: TextView): Builder = put("call_to_action", view)
        fun setDomainView(view: TextView): Builder = put("domain", view)
        fun setFeedbackView(view: ImageView): Builder = put("feedback", view)
        fun setIconView(view: ImageView): Builder = put("icon", view)
        fun setMediaView(view: MediaView): Builder = put("media", view)
        fun setPriceView(view: TextView): Builder = put("price", view)
        fun setSponsoredView(view: TextView): Builder = put("sponsored", view)
        fun setTitleView(view: TextView): Builder = put("title", view)
        fun setWarningView(view: TextView): Builder = put("warning", view)

        private fun put(asset: String, view: View): Builder = apply { views[asset] = view }

        fun build(): NativeAdViewBinder = NativeAdViewBinder(nativeAdView, views)
    }
}
