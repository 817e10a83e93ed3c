/*
 * Holds one valuation entry read by Gson from the keys uuid, status, title and short_title. Only
 * uuid and status are non-null lateinit fields, so they must be present in the JSON before
 * anything reads them.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class ValuationRemote {
    @SerializedName("uuid")
    lateinit var uuid: String
        private set

    @SerializedName("status")
    private lateinit var status: String

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("short_title")
    var shortTitle: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuationRemote) return false

        if (uuid != other.uuid) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (shortTitle != other.shortTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // uuid and status are read with no null check, so hashCode, equals and toString throw
        // UninitializedPropertyAccessException if Gson left either one unset.
        var result = uuid.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (shortTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValuationRemote(uuid=$uuid, status=$status, title=$title, shortTitle=$shortTitle)"
    }
}
