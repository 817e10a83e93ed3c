/*
 * Maps publish-status strings from the API to enum values.
 */
package com.syverix.profilereviews.domain.model

enum class PublishStatus(
    val apiValue: String,
) {
    SUBMITTED("submitted"),
    PUBLISHED("published"),
    UNKNOWN(""),
    ;

    companion object {
        /**
         * Exact, case-sensitive match on apiValue; null or unmatched input yields UNKNOWN.
         */
        fun fromApi(value: String?): PublishStatus =
            PublishStatus.entries.firstOrNull { it.apiValue == value } ?: UNKNOWN
    }
}
