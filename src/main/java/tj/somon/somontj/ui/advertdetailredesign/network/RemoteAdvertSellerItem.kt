/*
 * Models the advert seller block, tagged by default with the seller view type.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * Snake_case JSON keys map to camelCase fields through SerializedName; the active ads count
 * arrives as a string, and logo and contact default to empty instances rather than null.
 */
data class RemoteAdvertSellerItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_SELLER.value,
    val name: String? = null,
    @SerializedName("author_id")
    val authorId: String? = null,
    @SerializedName("member_since_label")
    val memberSinceLabel: String? = null,
    @SerializedName("active_ads_count")
    val activeAdsCount: String? = null,
    val logo: RemoteLogo? = RemoteLogo(),
    val badges: List<String> = emptyList(),
    @SerializedName("advert_number")
    val advertNumber: String? = null,
    @SerializedName("send_complain")
    val sendComplain: String? = null,
    @SerializedName("is_online")
    val isOnline: Boolean = false,
    val contact: RemoteContact? = RemoteContact(),
) : RemoteAdvertDetailViewTypeItem()
