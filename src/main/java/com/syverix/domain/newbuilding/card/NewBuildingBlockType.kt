/*
 * Enumerates the block kinds a card can hold, each tied to the string that identifies it.
 */
package com.syverix.domain.newbuilding.card

enum class NewBuildingBlockType(
    val type: String,
) {
    CONSTRUCTION_PROGRESS("construction_progress"),
    FEATURES("features"),
    ADVERTISING_TEXT("advertising_text"),
    IMAGE_GALLERY("image_gallery"),
    OFFERS("offers"),
    LOCATION_FEATURES("location_features"),
    PROJECTS_GALLERY("projects_gallery"),
    YOUTUBE("video"),
    NONE("")
    ;

    companion object {
        fun getType(type: String): NewBuildingBlockType {
            // Exact, case-sensitive match: "video" gives YOUTUBE, while "Video" or any unmatched
            // string gives NONE.
            return entries.firstOrNull { it.type == type } ?: NONE
        }
    }
}
