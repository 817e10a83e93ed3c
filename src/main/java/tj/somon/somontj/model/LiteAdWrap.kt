/*
 * Gson-filled wrapper for one feed entry. viewType and type tag the entry, and the nullable fields
 * hold whichever payload the JSON carried: an ad, or one of the gallery and widget blocks. The
 * setters are private, so values come only from deserialization. equals, hashCode and toString all
 * cover the same seven fields, so equal wraps always have the same hash.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.WidgetHomeEvaluationRemote
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingGalleryRemote
import tj.somon.somontj.model.data.server.response.WidgetNewProjectRemote

class LiteAdWrap {
    /**
     * This is lateinit with no initializer. If the JSON lacks view_type, reading it throws
     * UninitializedPropertyAccessException, and equals, hashCode and toString all read it.
     */
    @SerializedName("view_type")
    lateinit var viewType: String
        private set
    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("liteAd")
    var liteAd: LiteAd? = null
        private set

    @SerializedName("gallery")
    var gallery: CustomGalleryRemote? = null
        private set

    @SerializedName("new_building_gallery")
    var widgetNewBuildingGallery: WidgetNewBuildingGalleryRemote? = null
        private set

    @SerializedName("widget_home_valuation")
    var widgetHomeEvaluation: WidgetHomeEvaluationRemote? = null
        private set

    @SerializedName("widget_new_project")
    var widgetNewProject: WidgetNewProjectRemote? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LiteAdWrap) return false

        if (viewType != o.viewType) return false
        if (type != o.type) return false
        if (liteAd != o.liteAd) return false
        if (gallery != o.gallery) return false
        if (widgetNewBuildingGallery != o.widgetNewBuildingGallery) return false
        if (widgetNewProject != o.widgetNewProject) return false
        // The negated conditional returns true only when the home valuation widgets match, after
        // all six earlier fields have matched.
        return !if (widgetHomeEvaluation != o.widgetHomeEvaluation) true else false
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // counting as 0, so the order of the fields changes the result.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (liteAd?.hashCode() ?: 0)
        result = 31 * result + (gallery?.hashCode() ?: 0)
        result = 31 * result + (widgetNewBuildingGallery?.hashCode() ?: 0)
        result = 31 * result + (widgetNewProject?.hashCode() ?: 0)
        result = 31 * result + (widgetHomeEvaluation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiteAdWrap(" +
            "viewType=$viewType, " +
            "type=$type, liteAd=$liteAd, " +
            "gallery=$gallery, " +
            "widgetNewBuildingGallery=$widgetNewBuildingGallery, " +
            "widgetNewProject=$widgetNewProject, " +
            "widgetHomeEvaluation=$widgetHomeEvaluation" +
            ")"
    }
}
