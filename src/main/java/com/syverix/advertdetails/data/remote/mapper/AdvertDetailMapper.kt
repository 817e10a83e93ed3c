/*
 * Builds the domain advert from the page response in two passes. The raw blocks are mapped first,
 * and the mapped list is then searched for the values that only blocks carry. The seller id and
 * the coordinates therefore exist only when BlockMapper recognised those blocks.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.data.remote.dto.PermissionsDto
import com.syverix.advertdetails.domain.model.advert.ActionBar
import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.model.advert.AdvertPermissions
import com.syverix.advertdetails.domain.model.advert.BottomBar
import com.syverix.advertdetails.domain.model.advert.PermissionType
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Contact
import com.syverix.advertdetails.domain.model.common.Coordinates

/**
 * Maps the advert page response; blocks go through [blockMapper] and unknown ones are dropped.
 * The author comes from the seller block, the coordinates from the location block.
 */
class AdvertDetailMapper(
    private val blockMapper: BlockMapper,
) {

    /**
     * Missing values fall back instead of failing: no seller block gives authorId -1, a rubric id
     * such as "12a" gives 0, and no permissions gives the defaults.
     */
    fun map(dto: AdvertDetailResponseDto): AdvertDetail {
        // Keeps the block order of the response and removes the nulls returned for blocks that
        // cannot be shown.
        val blocks = dto.blocks.mapNotNull { blockMapper.map(it) }
        // Only the first location block counts; without one, coordinates stay null.
        val location = blocks.filterIsInstance<AdvertDetailBlock.Location>().firstOrNull()
        // The bottom bar maps every contact channel, email and delivery included, unlike the
        // seller block.
        return AdvertDetail(
            advertId = dto.adId.orEmpty(),
            authorId = blocks.filterIsInstance<AdvertDetailBlock.Seller>().firstOrNull()?.authorId ?: -1,
            rubricId = dto.rubricId?.toIntOrNull() ?: 0,
            shareUrl = dto.shareUrl.orEmpty(),
            permissions = dto.permissions?.toDomain() ?: AdvertPermissions.default(),
            bottomBar = dto.bottomBar?.let { bar ->
                BottomBar(
                    contact = bar.contact?.let { contact ->
                        Contact(
                            label = contact.contactLabel,
                            channels = contact.channels.map { blockMapper.mapContactChannel(it) },
                        )
                    }
                )
            },
            actionBar = dto.actionBar?.let { ActionBar(title = it.title, menu = it.menu) },
            blocks = blocks,
            coordinates = location?.let { Coordinates(it.latitude, it.longitude) },
        )
    }

    /** Each permission is resolved on its own, so one odd value does not affect the others. */
    private fun PermissionsDto.toDomain() = AdvertPermissions(
        phone = PermissionType.findType(phone),
        whatsapp = PermissionType.findType(whatsapp),
        email = PermissionType.findType(email),
        cvForm = PermissionType.findType(cvForm),
        chat = PermissionType.findType(chat),
        delivery = PermissionType.findType(delivery),
    )
}
