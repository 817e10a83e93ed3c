/*
 * Pairs a required slug string with a required reason string.
 */
package com.syverix.advertdetails.domain.model.common

data class Claim(
    val slug: String,
    val reason: String
)
