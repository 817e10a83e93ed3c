/*
 * Parcelable holder of an advert id and optional coordinates, usable as a domain model.
 */
package com.syverix.presentation.simulardeals

import com.syverix.domain.common.Coordinates
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
internal class SimilarDealsInfo(val advertId: Int, val coordinates: Coordinates?) : DomainModel
