// Stand-in for Yandex Mobile Ads: the error a loader reports through its failure callback.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String)
