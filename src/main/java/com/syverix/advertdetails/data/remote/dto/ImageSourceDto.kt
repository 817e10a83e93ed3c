/*
 * Preview and original image URLs; either is null when its JSON key is absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageSourceDto(
    val preview: String? = null,   // лёгкая превью
    val original: String? = null,  // полноразмерная
)
