/*
 * Parcelable pairing of a list of image strings with an integer index; as a plain class it
 * compares by reference.
 */
package com.syverix.domain.common

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class ImagesInfo(val images: List<String>, val index: Int) : DomainModel
