/*
 * Describes an advert-detail block that invites the user to write to the seller, carrying a title,
 * a subtitle, suggestion entries and the seller id, each optional.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * viewType defaults to the ADVERT_WRITE_TO_SELLER value, so the item names its own block kind
 * without being told.
 */
data class RemoteAdvertWriteToSellerItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER.value,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("suggestions")
    val suggestions: List<RemoteSuggestionResponse>? = null,
    @SerializedName("seller_id")
    val sellerId: String? = null
) : RemoteAdvertDetailViewTypeItem()
