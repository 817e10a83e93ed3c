/*
 * Gson model of one offer within a new building: price and features are required, while title,
 * description, images and per-square price may be null.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

/**
 * squareMeterPrice also accepts the price_per_square key.
 */
class NewBuildingOfferRemote(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("price")
    val price: String,
    @SerializedName(value = "square_meter_price", alternate = ["price_per_square"])
    val squareMeterPrice: String? = null,
    @SerializedName("images")
    val images: List<AppImageRemote>? = null,
    @SerializedName("features")
    val features: List<NewBuildingFeatureRemote>
)
