// Stand-in for Yandex Mobile Ads: thrown when a native ad can't be bound to its views.
package com.yandex.mobile.ads.nativeads

class NativeAdException(message: String) : Exception(message)
