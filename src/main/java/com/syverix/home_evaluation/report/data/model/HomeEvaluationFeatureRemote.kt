/*
 * One report feature read from JSON: a numeric id, a slug, a text value and an icon string, each
 * possibly null.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationFeatureRemote(

    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("slug")
    val slug: String?,

    @field:SerializedName("value")
    val value: String?,

    @field:SerializedName("icon")
    val icon: String?,
)
