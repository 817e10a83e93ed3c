/*
 * Parses a JSON string into the nested new-building response and maps the inner gallery to a
 * CustomGallery. It returns null if parsing throws or any level is missing.
 */
package tj.somon.somontj.ui.detail.gallery

import com.google.gson.Gson

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.CustomGallery

object NewBuildingGalleryDataExtractor {
    fun extract(responseString: String): CustomGallery? {
        try {
            val response: NewBuildingGalleryResponse? = Gson().fromJson(responseString, NewBuildingGalleryResponse::class.java)
            return response?.newBuildingGallery?.gallery?.toDomain()
        } catch (e: Exception) {
            return null
        }
    }
}
