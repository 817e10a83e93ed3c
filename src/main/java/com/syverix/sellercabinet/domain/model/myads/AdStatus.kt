package com.syverix.sellercabinet.domain.model.myads

/**
 * Status of an ad displayed in "My Ads".
 */
enum class AdStatus(val status: String) {
    /**
     * getStatus compares these strings exactly and case-sensitively, so null or unmatched input
     * such as "Active" yields ACTIVE.
     */
    ACTIVE("active"),
    INACTIVE("inactive"),
    PENDING("pending"),
    REJECTED("rejected");

    companion object {
        /** Resolve status string to [AdStatus] enum. Falls back to [ACTIVE]. */
        fun getStatus(value: String?): AdStatus =
            entries.firstOrNull { it.status == value } ?: ACTIVE
    }
}
