/*
 * Verification flag with an optional message, held as a nullable field of AdvertItemUser.
 */
package com.syverix.advertitem.domain.model

data class EmongoliaInfo(
    val isEmongoliaVerify: Boolean, val verificationMessage: String?
)
