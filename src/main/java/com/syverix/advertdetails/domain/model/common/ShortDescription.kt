/*
 * Holds description text together with a maxLines integer; both are required.
 */
package com.syverix.advertdetails.domain.model.common

data class ShortDescription(
    val text: String,
    val maxLines: Int
)
