/*
 * Title, subtitle and placeholder texts for a comment input block.
 */
package com.syverix.advert.review.domain.model

data class CommentBlock(
    val title: String,
    val subtitle: String,
    val placeholder: String
)
