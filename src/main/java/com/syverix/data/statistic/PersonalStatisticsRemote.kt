/*
 * Bundles personal statistics for one period: series of views, contact views and favorites, plus
 * start and end dates kept as strings.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys adv_views, phone_views and adv_favorites fill views, contactViews and favorites.
 */
data class PersonalStatisticsRemote(
    @SerializedName("adv_views") val views: List<PersonalStatisticsValueRemote>? = null,
    @SerializedName("phone_views") val contactViews: List<PersonalStatisticsValueRemote>? = null,
    @SerializedName("adv_favorites") val favorites: List<PersonalStatisticsPointRemote>? = null,
    @SerializedName("start_dt") val startDate: String? = null,
    @SerializedName("end_dt") val endDate: String? = null
)
