/*
 * Gson model of one new-building project, as found in NewBuildingPageRemote.items, joining a
 * required DeveloperRemote with prices, images, contacts, agents, files, offers and labels. Apart
 * from id and developer every field is nullable, so code that reads it must allow any of them to
 * be absent, including every list.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName
import com.syverix.data.LabelRemote
import com.syverix.data.SyverixFileRemote
import com.syverix.data.newbuilding.card.NewBuildingAgentRemote
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote

import tj.somon.somontj.domain.remote.CoordinatesRemote

/**
 * pricePerSquare reads price_per_square first and falls back to square_meter_price, the reverse of
 * NewBuildingOfferRemote; images are plain strings here, while offers carry AppImageRemote
 * objects; developer is non-null with no default, so it must be passed when constructing the
 * class.
 */
class NewBuildingRemote(
    @SerializedName("id")
    val id: Long,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName(value = "price_per_square", alternate = ["square_meter_price"])
    val pricePerSquare: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("publish_date")
    val publishDate: String? = null,
    @SerializedName("developer")
    val developer: DeveloperRemote,
    @SerializedName("info")
    val info: List<NewBuildingInfoRemote>? = null,
    @SerializedName("contacts")
    val contacts: NewBuildingContactRemote? = null,
    @SerializedName("agents")
    val agents: List<NewBuildingAgentRemote>? = null,
    @SerializedName("files")
    val files: List<SyverixFileRemote>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("offers")
    val offers: List<NewBuildingOfferRemote>? = null,
    @SerializedName("offers_extra_count")
    val offersExtraCount: Int? = null,
    @SerializedName("labels")
    val labels: List<LabelRemote>? = null,
    @SerializedName("coordinates")
    val coordinates: CoordinatesRemote? = null
)
