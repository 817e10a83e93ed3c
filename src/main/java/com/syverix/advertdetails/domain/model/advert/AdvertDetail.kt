package com.syverix.advertdetails.domain.model.advert

import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Coordinates

/**
 * Coordinates come from the location block; null when the advert has none.
 */
data class AdvertDetail(
    val advertId: String,
    val authorId: Int,
    val rubricId: Int,
    val shareUrl: String,
    val permissions: AdvertPermissions,
    val bottomBar: BottomBar?,
    val actionBar: ActionBar?,
    val blocks: List<AdvertDetailBlock>,
    val coordinates: Coordinates?
)
