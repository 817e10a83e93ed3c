/*
 * Sealed base for advert blocks, whose JSON "view_type" value selects the subclass.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("view_type")
sealed class AdvertBlockDto
