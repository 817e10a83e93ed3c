/*
 * Pairs an optional contact label with its channels, which default to an empty list rather than
 * null.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteContact(
    @SerializedName("contact_label")
    val contactLabel: String? = null,
    val channels: List<RemoteContactChannel> = emptyList()
)
