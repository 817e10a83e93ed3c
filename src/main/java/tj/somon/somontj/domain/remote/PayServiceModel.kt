package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * One paid service from GET service/.
 */
class PayServiceModel {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("slug")
    var slug: String? = null
}
