// Stand-in for the Google Mobile Ads API: the media of a native ad. No ad is ever loaded, so
// nothing implements it.
package com.google.android.gms.ads

interface MediaContent
