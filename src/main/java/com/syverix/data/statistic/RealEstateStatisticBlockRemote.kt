/*
 * One statistic block decoded by Gson: a type, title and description, plus up to three payloads
 * (statistic values, chart points read from the key "data", and a table), each null when absent.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class RealEstateStatisticBlockRemote(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("statistics_values") val statistics: List<RealEstateBaseStatisticRemote>? = null,
    @SerializedName("data") val charts: List<RealEstateChartRemote>? = null,
    @SerializedName("table") val table: RealEstateStatisticTableRemote? = null,
)
