// Stand-in for the Google Mobile Ads API: the error a failed load reports.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
