/*
 * Action bar with one required title, read from the JSON key title.
 */
package com.syverix.bdui.items.remote.controls

import com.google.gson.annotations.SerializedName

class ActionBarRemote {
        @SerializedName("title")
        lateinit var title: String
            private set
}
