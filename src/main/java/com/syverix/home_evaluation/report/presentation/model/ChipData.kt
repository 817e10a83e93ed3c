package com.syverix.home_evaluation.report.presentation.model

/**
 * count is already-formatted text, and emptiness is carried as its own flag.
 */
data class ChipData(
    val icon: String,
    val count: String,
    val isEmpty: Boolean,
)
