/*
 * Label text with an optional colour string; equality compares both fields.
 */
package com.syverix.advertitem.domain.model

data class AdvertItemLabel(
    val text: String, val color: String?
)
