/*
 * Inner Gson wrapper, so the JSON must nest the key new_building_gallery twice before the gallery
 * data.
 */
package tj.somon.somontj.ui.detail.gallery

import com.google.gson.annotations.SerializedName

import tj.somon.somontj.model.data.server.response.WidgetNewBuildingGalleryRemote

data class NewBuildingGalleryResponseInternal(
    @SerializedName("new_building_gallery")
    val gallery: WidgetNewBuildingGalleryRemote?
)
