/*
 * A Gson model holding a file's name and URL, both of which are nullable.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class SyverixFileRemote(
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
)
