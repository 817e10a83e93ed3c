// Stand-in for Yandex Mobile Ads: impression data handed to listeners. No ad is ever shown, so
// nothing creates one.
package com.yandex.mobile.ads.common

interface ImpressionData
