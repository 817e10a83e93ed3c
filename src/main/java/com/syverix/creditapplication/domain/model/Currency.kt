/*
 * Describes one selectable currency; exchangeRate is nullable, unlike the integer rate field.
 */
package com.syverix.creditapplication.domain.model

data class Currency(
    val id: Int,
    val code: String,
    val name: String,
    val symbol: String,
    val rate: Int,
    val isDefault: Boolean,
    val exchangeRate: Double?
)
