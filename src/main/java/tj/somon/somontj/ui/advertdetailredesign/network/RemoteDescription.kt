/*
 * Holds description text with a line limit that defaults to 2.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteDescription(
    val text: String? = null,
    @SerializedName("max_lines")
    val maxLines: Int = 2
)
