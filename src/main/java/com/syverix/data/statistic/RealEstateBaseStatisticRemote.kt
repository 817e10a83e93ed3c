/*
 * A title and description pair parsed from JSON, both nullable.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

class RealEstateBaseStatisticRemote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
