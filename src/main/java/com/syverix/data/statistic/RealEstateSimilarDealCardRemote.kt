/*
 * Gson model of a titled group of similar deals; the item type comes from another package.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName
import com.aldenex.data.statistic.RealEstateSimilarDealRemote

class RealEstateSimilarDealCardRemote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<RealEstateSimilarDealRemote>? = null,
)
