/*
 * Logo image URL and brand colour; Gson reads the colour from "brand_color".
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteLogo(
    val url: String? = null,
    @SerializedName("brand_color") val brandColor: String? = null,
)
