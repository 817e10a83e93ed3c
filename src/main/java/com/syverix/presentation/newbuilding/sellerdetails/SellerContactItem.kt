/*
 * A contact row: optional icon, label, shown text and optional tap event.
 */
package com.syverix.presentation.newbuilding.sellerdetails

data class SellerContactItem(
    val iconResource: Int?,
    val labelResource: Int,
    val details: String,
    val event: NewBuildingSellerDetailsEvent?
)
