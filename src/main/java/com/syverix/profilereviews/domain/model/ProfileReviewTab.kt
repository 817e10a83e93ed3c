/*
 * The two review tabs, each with the string the API uses for it.
 */
package com.syverix.profilereviews.domain.model

enum class ProfileReviewTab(val apiValue: String) {
    PENDING("pending"),
    COMPLETED("completed"),
}
