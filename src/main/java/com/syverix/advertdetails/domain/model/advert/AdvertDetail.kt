package com.syverix.advertdetails.domain.model.advert

import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Coordinates

/**
 * Coordinates stay private but still count in the generated equals, hashCode and toString.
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
    private val coordinates: Coordinates?
)
