/*
 * One table row of three strings, date included, so nothing is parsed here.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

class RealEstateStatisticRowRemote(
    @SerializedName("date") val date: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("price") val price: String? = null,
)
