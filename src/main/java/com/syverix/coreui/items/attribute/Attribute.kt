/*
 * One displayable attribute: an optional icon URL, a value with its measure unit, and a splitter
 * string.
 */
package com.syverix.coreui.items.attribute

data class Attribute(
    val iconUrl: String?,
    val value: String,
    val measureUnit: String,
    val splitter: String
)
