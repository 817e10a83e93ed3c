/*
 * User data held by AdvertItem: two required flags, and every other field, including
 * EmongoliaInfo, is nullable.
 */
package com.syverix.advertitem.domain.model

data class AdvertItemUser(
    val isBusinessUser: Boolean,
    val logo: String?,
    val name: String?,
    val companyName: String?,
    val legalName: String?,
    val isVerified: Boolean,
    val cardHeaderColour: String?,
    val emongoliaInfo: EmongoliaInfo?
)
