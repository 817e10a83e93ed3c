/*
 * One dated count, where the JSON key "views" is read into value.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class PersonalStatisticsValueRemote(
    @SerializedName("date") val date: String? = null,
    @SerializedName("views") val value: Int? = null,
)
