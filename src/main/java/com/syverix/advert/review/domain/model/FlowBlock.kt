/*
 * Sealed set of flow steps: one comment block, one rating block, or a list of reasons blocks.
 */
package com.syverix.advert.review.domain.model

sealed class FlowBlock {
    data class Comment(val block: CommentBlock) : FlowBlock()
    data class Rating(val block: RatingBlock) : FlowBlock()
    data class Reasons(val blocks: List<ReasonsBlock>) : FlowBlock()
}
