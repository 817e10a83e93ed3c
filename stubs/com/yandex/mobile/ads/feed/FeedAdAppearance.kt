// Stand-in for Yandex Mobile Ads: how feed ad cards would be drawn (width in dp, corner radius).
package com.yandex.mobile.ads.feed

class FeedAdAppearance private constructor(val cardWidth: Int, val cardCornerRadius: Double?) {

    class Builder(private val cardWidth: Int) {
        private var cardCornerRadius: Double? = null

        fun setCardCornerRadius(radius: Double): Builder = apply { cardCornerRadius = radius }

        fun build(): FeedAdAppearance = FeedAdAppearance(cardWidth, cardCornerRadius)
    }
}
