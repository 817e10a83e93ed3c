/*
 * Holds an optional title and a list of menu entry strings.
 */
package com.syverix.advertdetails.domain.model.advert

data class ActionBar(
    val title: String?,
    val menu: List<String>
)
