/*
 * Bounds of an integer rating range, checked when it is constructed.
 */
package com.syverix.advert.review.domain.model

// === Rating block ===
data class RatingScale(
    private val min: Int,
    private val max: Int
) {
    init {
        // require throws IllegalArgumentException unless 1 <= min < max; e.g. (1,5) passes, (0,5)
        // and (3,3) fail.
        require(min < max) { "Min must be less than max" }
        require(min >= 1) { "Min must be at least 1" }
    }
}
