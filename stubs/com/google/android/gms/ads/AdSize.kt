// Stand-in for the Google Mobile Ads API: an ad size in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {

    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
