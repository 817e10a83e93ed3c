package com.syverix.advert.review.domain.model

// === Reasons block ===
data class ReasonsBlock(
    val id: String,
    val title: String,
    val subtitle: String,
    val ratings: List<Int>,
    val options: List<ReasonOption>
) {
}
