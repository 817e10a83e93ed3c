/*
 * Holds an immutable snapshot of the screen: the loaded advert and form blocks, the user's chosen
 * reasons and comment, and the loading, error and submitting flags.
 */
package com.syverix.advert.review.presentation.screen.negativereason

import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.CommentBlock
import com.syverix.advert.review.domain.model.ReasonsBlock

data class NegativeReasonState(
    val isLoading: Boolean = false,
    val advert: AdvertInfo? = null,
    val reasonsBlock: ReasonsBlock? = null,
    val commentBlock: CommentBlock? = null,
    val selectedReasonIds: Set<String> = emptySet(),
    val comment: String = "",
    val error: String? = null,
    private val isSubmitting: Boolean = false,
) {
    /**
     * The form is valid once at least one reason is selected; the comment is never checked.
     */
    private val isFormValid: Boolean
        get() = selectedReasonIds.isNotEmpty()

    /**
     * Exposes the private submitting flag only through this combined value.
     */
    val canSubmit: Boolean
        get() = isFormValid && !isSubmitting
}
