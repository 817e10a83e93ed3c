// Stand-in for Yandex Mobile Ads: the SDK's global settings. It keeps the user's consent choice.
package com.yandex.mobile.ads.common

object MobileAds {

    /**
     * The last consent the app passed, or null before any choice.
     */
    private var consent: Boolean? = null

    @JvmStatic
    fun setUserConsent(consent: Boolean) {
        this.consent = consent
    }
}
