/*
 * Holds a parcelable domain record for one new-building listing, with price, location and date
 * kept as display strings plus the developer, agents, offers, info, files and labels. List fields
 * default to empty lists, and contacts and coordinates default to null, so callers supply only the
 * scalar fields and the developer. The companion DEFAULT fills the required fields with empty
 * strings, zero and Developer.DEFAULT.
 */
package com.syverix.domain.newbuilding

import com.syverix.domain.Label
import com.syverix.domain.SyverixFile
import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewBuilding(
    val id: Long,
    val slug: String,
    val title: String,
    val price: String,
    val pricePerSquare: String,
    val description: String,
    val images: List<String> = emptyList(),
    val agents: List<NewBuildingAgent> = emptyList(),
    val logo: String,
    val location: String,
    val publishDate: String,
    val developer: Developer,
    val offers: List<NewBuildingOffer> = emptyList(),
    val info: List<NewBuildingInfo> = emptyList(),
    val contacts: NewBuildingContact? = null,
    val files: List<SyverixFile> = emptyList(),
    val offersExtraCount: Int,
    val labels: List<Label> = emptyList(),
    val coordinates: Coordinates? = null,
    val isViewed: Boolean = false
) : DomainModel {
    companion object {
        /**
         * Unlike the constructor default, DEFAULT sets coordinates to a zeroed Coordinates, so
         * code reading it gets a non-null value.
         */
        val DEFAULT = NewBuilding(
            id = 0L,
            slug = "",
            title = "",
            price = "",
            pricePerSquare = "",
            description = "",
            logo = "",
            location = "",
            publishDate = "",
            developer = Developer.DEFAULT,
            offersExtraCount = 0,
            coordinates = Coordinates(0.0, 0.0, 0.0)
        )
    }
}
