package com.syverix.advert.review.domain.model

/**
 * One selectable reason of a reasons block: its id goes to the server, its label is shown.
 */
data class ReasonOption(
    val id: String,
    val label: String,
)
