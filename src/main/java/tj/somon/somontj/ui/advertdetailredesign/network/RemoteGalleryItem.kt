/*
 * Describes one gallery entry by a type, an id, a poster, an image source and video sources, all
 * optional; autoplayMuted defaults to false.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteGalleryItem(
    val type: String? = null,
    val id: String? = null,
    @SerializedName("autoplay_muted")
    val autoplayMuted: Boolean = false,
    val poster: String? = null,
    val src: RemoteImageSource? = null,
    val sources: RemoteVideoSources? = null
)
