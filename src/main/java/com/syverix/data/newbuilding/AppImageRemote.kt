/*
 * Gson model of an image: a required id plus optional small and big thumbnail strings.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class AppImageRemote(
    @SerializedName("id")
    val id: Long,
    @SerializedName("small_thumbnail")
    val small: String? = null,
    @SerializedName("big_thumbnail")
    val big: String? = null,
)
