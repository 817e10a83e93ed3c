/*
 * Holds a chart whose points are grouped into titled tabs, filled by Gson from the JSON keys type,
 * title and tabs_data. The setters are private, so outside code cannot change the values; Gson
 * writes the backing fields by reflection. Equality, hash and text form cover all three fields,
 * including the private type.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class HomeEvaluationTabsLineChartRemote : HomeEvaluationChartRemote {
    @SerializedName("type")
    private var type: String? = null

    @SerializedName("title")
    override var title: String? = null
        private set

    @SerializedName("tabs_data")
    var tabsData: List<HomeEvaluationChartTabRemote>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationTabsLineChartRemote) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (tabsData != other.tabsData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a chart with every field null hashes to 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (tabsData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationTabsLineChartRemote(type=$type, title=$title, tabsData=$tabsData)"
    }
}
