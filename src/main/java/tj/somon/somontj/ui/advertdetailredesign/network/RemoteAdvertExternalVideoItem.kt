/*
 * Describes an external video block; its viewType defaults to the ADVERT_EXTERNAL_VIDEO value, and
 * url stays null when not set.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertExternalVideoItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO.value,
    private val provider: String? = null,
    val url: String? = null,
) : RemoteAdvertDetailViewTypeItem()
