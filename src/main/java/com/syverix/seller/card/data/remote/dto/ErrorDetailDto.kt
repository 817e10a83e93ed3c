/*
 * Holds an error's optional code and message, each decoding as null when its field is absent.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetailDto(
    private val code: String? = null,
    val message: String? = null,
)
