/*
 * Outer Gson wrapper that reads its gallery from the JSON key new_building_gallery.
 */
package tj.somon.somontj.ui.detail.gallery

import com.google.gson.annotations.SerializedName

data class NewBuildingGalleryResponse(
    @SerializedName("new_building_gallery")
    val newBuildingGallery: NewBuildingGalleryResponseInternal?
)
