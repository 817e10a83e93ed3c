/*
 * Domain form of a single review. rating and comment can be null, and tags cannot be modified.
 */
package com.syverix.advertreviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class Review(
    val id: Int,
    val authorName: String,
    val dateLabel: String,
    val rating: Int?,
    val dealOccurred: Boolean,
    val dealLabel: String,
    val tags: ImmutableList<String>,
    val comment: String?,
)
