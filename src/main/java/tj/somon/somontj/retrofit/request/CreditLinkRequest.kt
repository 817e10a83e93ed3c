/*
 * Gson body that sends an advert id together with a platform, which defaults to "android".
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class CreditLinkRequest(
    @SerializedName("advert_id") private val advertId: Int,
    @SerializedName("platform") private val platform: String = "android"
)
