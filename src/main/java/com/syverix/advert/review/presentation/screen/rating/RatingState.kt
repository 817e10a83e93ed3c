/*
 * Immutable rating screen state; the reasons block and submit flag are computed from the other
 * fields whenever a copy is built.
 */
package com.syverix.advert.review.presentation.screen.rating

import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.CommentBlock
import com.syverix.advert.review.domain.model.RatingBlock
import com.syverix.advert.review.domain.model.ReasonsBlock

data class RatingState(
    val isLoading: Boolean = false,
    val advert: AdvertInfo? = null,
    val ratingBlock: RatingBlock? = null,
    val reasonsBlocks: List<ReasonsBlock> = emptyList(),
    val commentBlock: CommentBlock? = null,
    val selectedRating: Int = 0,
    val selectedReasonIds: Set<String> = emptySet(),
    val comment: String = "",
    val error: String? = null,
    private val isSubmitting: Boolean = false,
) {
    /**
     * The first block listing the selected rating wins; at the default 0 this is null unless some
     * block lists 0.
     */
    val activeReasonsBlock: ReasonsBlock? =
        reasonsBlocks.firstOrNull { it.ratings.contains(selectedRating) }

    private val isFormValid: Boolean = selectedRating > 0

    /**
     * Needs a rating above 0 and no submit in flight, so rating 4 while submitting gives false.
     */
    val canSubmit: Boolean = isFormValid && !isSubmitting
}
