/*
 * Parcelable developer record of id, display strings, address, links and NewBuildingInfo entries,
 * where only info has a default (empty).
 */
package com.syverix.domain.newbuilding

import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Developer(
    val id: Long,
    val name: String,
    val logo: String,
    val color: String,
    val description: String,
    val address: String,
    val addressLink: String,
    val info: List<NewBuildingInfo> = emptyList(),
    val url: String,
    val slug: String
) : DomainModel {

    companion object {
        /**
         * Placeholder with id 0, empty info and every string empty; data class equality makes any
         * instance with these fields equal to it.
         */
        val DEFAULT = Developer(0, "", "", "", "", "", "", emptyList(), "", "")
    }
}
