/*
 * Wraps integer ids for kotlinx.serialization; ids has no default, so decoding fails without it.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteIdsDto(
    val ids: List<Int>,
)
