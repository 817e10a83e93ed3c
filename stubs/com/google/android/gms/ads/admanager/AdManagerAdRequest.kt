// Stand-in for the Google Mobile Ads API: an Ad Manager request; it carries nothing.
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor() : AdRequest() {

    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
