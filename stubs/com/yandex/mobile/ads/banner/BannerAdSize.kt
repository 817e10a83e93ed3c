// Stand-in for Yandex Mobile Ads: a banner size in dp. The app reaches the factory both as
// BannerAdSize.fixedSize and through the companion's name a_4.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int, val height: Int) {

    companion object a_4 {
        @JvmStatic
        fun fixedSize(context: Context, width: Int, height: Int): BannerAdSize = BannerAdSize(width, height)
    }
}
