/*
 * Keeps type private, so outside code reads only label and color, though type still counts in
 * equality and copy.
 */
package com.syverix.seller.card.domain.model

data class Promotion(
    private val type: String,
    val label: String,
    val color: String
)
