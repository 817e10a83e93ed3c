/*
 * Title and link pair that ItemTopicRemote carries in its transition field.
 */
package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName

class TransitionRemote {

    @SerializedName("title")
    val title: String = ""

    @SerializedName("link")
    val link: String = ""
}
