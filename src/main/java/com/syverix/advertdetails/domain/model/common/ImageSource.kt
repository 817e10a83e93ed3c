/*
 * Pairs a required preview string with a required original string.
 */
package com.syverix.advertdetails.domain.model.common

data class ImageSource(
    val preview: String,
    val original: String
)
