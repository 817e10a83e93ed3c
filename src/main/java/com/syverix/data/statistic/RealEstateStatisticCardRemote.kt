/*
 * A titled card wrapping a list of statistic blocks; both may be null.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

class RealEstateStatisticCardRemote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<RealEstateStatisticBlockRemote>? = null,
)
