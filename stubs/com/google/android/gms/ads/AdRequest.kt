// Stand-in for the Google Mobile Ads API: a request for an ad; it carries nothing.
package com.google.android.gms.ads

open class AdRequest protected constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
