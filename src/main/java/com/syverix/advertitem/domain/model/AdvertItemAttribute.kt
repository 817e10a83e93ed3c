/*
 * Attribute value with unit and splitter text; only iconUrl is nullable.
 */
package com.syverix.advertitem.domain.model

data class AdvertItemAttribute(
    val iconUrl: String?, val value: String, val measureUnit: String, val splitter: String
)
