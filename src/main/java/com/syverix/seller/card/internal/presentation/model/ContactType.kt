/*
 * Known contact kinds keyed by lowercase API strings; getType looks up the exact key and returns
 * null for any other string.
 */
package com.syverix.seller.card.internal.presentation.model

enum class ContactType(private val key: String) {
    ADDRESS("address"),
    PHONE("phone"),
    WEBSITE("website"),
    EMAIL("email"),
    LOCATION("location");

    companion object {
        private val typeMap = entries.associateBy { it.key }
        fun getType(key: String): ContactType? = typeMap[key]
    }
}
