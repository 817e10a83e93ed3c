/*
 * Holds a single-series chart read by Gson from the JSON keys type, title, data and legend, with
 * each point held as a HomeEvaluationChartPointRemote. The setters are private, so the values come
 * only from Gson writing the fields by reflection. Equality, hash and text form take in all four
 * fields.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class HomeEvaluationVerticalChartRemote : HomeEvaluationChartRemote {
    @SerializedName("type")
    private var type: String? = null

    @SerializedName("title")
    override var title: String? = null
        private set

    @SerializedName("data")
    var data: List<HomeEvaluationChartPointRemote>? = null
        private set

    @SerializedName("legend")
    var legend: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationVerticalChartRemote) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (data != other.data) return false
        if (legend != other.legend) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, or 0 when that field is null,
        // so the order of the fields changes the result.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (legend?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationVerticalChartRemote(type=$type, title=$title, data=$data, legend=$legend)"
    }
}
