/*
 * Describes one image with its id, url, orig string and floor-plan flag, filled by Gson, with
 * setters closed to outside code.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class ImagesModel {

    @SerializedName("id")
    var id: Long = 0
        protected set

    var url: String? = null
        protected set

    @SerializedName("orig")
    var orig: String? = null
        protected set

    @SerializedName("is_flatplan")
    var isFloorPlan = false
        protected set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagesModel) return false
        if (url != other.url) return false
        if (id != other.id) return false
        if (orig != other.orig) return false
        return isFloorPlan == other.isFloorPlan
    }

    /**
     * Starts from the url hash, then for each of id, orig and isFloorPlan multiplies by 31 and
     * adds that field's hash. A null url or orig counts as 0, which keeps hashing consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (orig?.hashCode() ?: 0)
        result = 31 * result + isFloorPlan.hashCode()
        return result
    }

    override fun toString(): String =
        "ImagesModel(url=$url, id=$id, orig=$orig, isFloorPlan=$isFloorPlan)"
}
