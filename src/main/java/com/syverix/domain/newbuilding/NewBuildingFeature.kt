/*
 * Parcelable new-building feature with a slug, icon URL and display name.
 */
package com.syverix.domain.newbuilding

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewBuildingFeature(
    val slug: String,
    val iconUrl: String,
    val name: String
): DomainModel
