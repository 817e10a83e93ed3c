/*
 * Models the VIN badges block: a VIN-verified flag that defaults to false, plus optional title and
 * description text.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * The verified flag is read from the vin_verified key.
 */
data class RemoteAdvertVinBadgesItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_VIN_BADGES.value,
    @SerializedName("vin_verified")
    val vinVerified: Boolean = false,
    private val title: String? = null,
    val description: String? = null
) : RemoteAdvertDetailViewTypeItem()
