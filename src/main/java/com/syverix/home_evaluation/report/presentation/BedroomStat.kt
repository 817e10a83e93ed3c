/*
 * Pairs an apartment type label with its count, both kept as display text.
 */
package com.syverix.home_evaluation.report.presentation

data class BedroomStat(
    val apartmentType: String,
    val count: String,
)
