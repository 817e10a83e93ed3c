/*
 * Parcelable label/value string pair; as a plain class it compares by reference, not by field.
 */
package com.syverix.domain.newbuilding

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class ListingSorting(
    val label: String,
    val value: String
) : DomainModel
