// Stand-in for the Google Mobile Ads API: the slot a native ad's media would fill. It stays empty.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

open class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var content: MediaContent? = null

    fun setMediaContent(content: MediaContent) {
        this.content = content
    }
}
