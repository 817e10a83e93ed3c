/*
 * Parcelable location chosen in the flow; only id and displayName are public, and the view model
 * reads id.
 */
package com.syverix.postad.internal.flows.location

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSelection(
    val id: Long,
    private val name: String,
    private val slug: String,
    private val parentId: Long?,
    private val isFinal: Boolean,
    val displayName: String,
    private val level: Int,
    private val coordinates: FlowCoordinates?,
) : DomainModel
