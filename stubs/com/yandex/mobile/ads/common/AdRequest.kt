// Stand-in for Yandex Mobile Ads (not served; an ad service is not rebuilt here): a request for an
// ad. It carries nothing, because no ad is ever loaded.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
