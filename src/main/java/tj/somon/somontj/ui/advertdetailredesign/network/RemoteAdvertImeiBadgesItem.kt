/*
 * Describes an IMEI badges block with a verification status string, a title and a list of feature
 * entries.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertImeiBadgesItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES.value,
    @SerializedName("imei_verified_status") val imeiVerifiedStatus: String? = null,
    val title: String? = null,
    private val description: String? = null,
    val feature: List<RemoteFeatureItem> = emptyList(),
) : RemoteAdvertDetailViewTypeItem()
