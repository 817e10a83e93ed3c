/*
 * Holds two nullable settings, whether to show an entry point and a maximum report count. Equality
 * and hashing cover both.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class HomeValuation {

    @SerializedName("show_entry_point")
    val showEntryPoint: Boolean? = null

    @SerializedName("max_reports_count")
    val maxReportsCount: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeValuation) return false
        if (showEntryPoint != other.showEntryPoint) return false
        if (maxReportsCount != other.maxReportsCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null counts as 0. For example, showEntryPoint false with maxReportsCount 3 gives
        // 1237*31+3 = 38350.
        return (showEntryPoint?.hashCode() ?: 0) * 31 + (maxReportsCount?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "HomeValuation(showEntryPoint=$showEntryPoint, maxReportsCount=$maxReportsCount)"
    }
}
