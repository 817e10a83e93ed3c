/*
 * Describes an advert's location block: optional title and description, and a location that
 * defaults to an empty instance when absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertLocationItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_LOCATION.value,
    val title: String? = null,
    val description: String? = null,
    val location: RemoteLocation = RemoteLocation(),
) : RemoteAdvertDetailViewTypeItem()
