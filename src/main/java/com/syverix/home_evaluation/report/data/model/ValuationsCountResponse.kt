/*
 * Carries the valuation total read by Gson from the key count; the initializer gives 0 when the
 * key is absent.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class ValuationsCountResponse {
    @SerializedName("count")
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuationsCountResponse) return false

        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // The count itself is the hash, which matches equals comparing only count.
        return count
    }

    override fun toString(): String {
        return "ValuationsCountResponse(count=$count)"
    }
}
