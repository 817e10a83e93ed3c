/*
 * Holds a label's text plus optional color and background color strings, either of which may be
 * null.
 */
package com.syverix.advertdetails.domain.model.recommendation

data class Label(
    val text: String,
    val color: String?,
    val backgroundColor: String?,
)
