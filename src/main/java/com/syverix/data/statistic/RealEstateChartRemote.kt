/*
 * One chart point decoded by Gson; any missing key leaves its field null.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class RealEstateChartRemote(
    @SerializedName("value") val value: String? = null,
    @SerializedName("display_value") val displayValue: String? = null,
    @SerializedName("date") val date: Long? = null,
    @SerializedName("legend_value") val legend: String? = null,
)
