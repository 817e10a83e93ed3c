/*
 * Maps gallery item kinds to their string codes.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

enum class GalleryItemType(val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    FLOOR_PLAN("floorplan"),
    UNKNOWN("");

    companion object {
        fun getTypeFromString(type: String): GalleryItemType {
            // The match on the code is exact and case-sensitive, and any unmatched string falls
            // back to UNKNOWN; for example, "Image" gives UNKNOWN.
            return GalleryItemType.entries.find { it.type == type } ?: UNKNOWN
        }
    }
}
