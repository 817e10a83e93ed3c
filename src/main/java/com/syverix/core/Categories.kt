/*
 * Pairs each category constant with a fixed hyphenated string in value.
 */
package com.syverix.core

enum class Categories(val value: String) {
    REAL_ESTATE_FOR_SALE("real-estate-for-sale"),
    REAL_ESTATE_FOR_RENT("real-estate-to-rent"),
    NEW_BUILDINGS("new-projects-for-sale")
}
