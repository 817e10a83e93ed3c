/*
 * Describes the header block: gallery entries, stats, price and description, plus an optional
 * virtual_tour string.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertHeaderItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_HEADER.value,
    val gallery: List<RemoteGalleryItem> = emptyList(),
    val stats: RemoteStats = RemoteStats(),
    val price: RemotePrice = RemotePrice(),
    val description: RemoteDescription = RemoteDescription(),
    @SerializedName("virtual_tour") val virtualTour: String? = null,
) : RemoteAdvertDetailViewTypeItem()
