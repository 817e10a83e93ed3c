/*
 * Gson model for one income info entry: an icon URL and text.
 */
package tj.somon.somontj.retrofit.response.personal

import com.google.gson.annotations.SerializedName

class IncomeProfitRemote {

    @SerializedName("icon")
    val iconUrl: String? = null

    @SerializedName("text")
    val text: String? = null
}
