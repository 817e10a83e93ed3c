/*
 * Gson-mapped publish info. remain can only be set from inside the class. The raw type and
 * display_type values are turned into enums on request, and unknown values fall back to NO_CHANGE
 * and HIDE.
 */
package tj.somon.somontj.model.advert

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PublishBlock : Serializable {

    @SerializedName(value = "remain")
    var remain: String = ""
        private set

    @SerializedName(value = "type")
    private var type: String = PublishType.NO_CHANGE.type

    @SerializedName(value = "display_type")
    private var displayType: Int = PublishDisplayType.HIDE.id

    fun type(): PublishType {
        return PublishType.getType(type)
    }

    fun displayType(): PublishDisplayType {
        return PublishDisplayType.getType(displayType)
    }
}
