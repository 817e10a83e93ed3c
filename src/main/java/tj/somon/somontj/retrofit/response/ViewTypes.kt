/*
 * Holds the available view-type names and the default ViewType; Gson fills both private nullable
 * fields by key.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.ViewType

class ViewTypes {
    @SerializedName("available")
    private var available: List<String>? = null
    @SerializedName("default")
    private var default: ViewType? = null
}
