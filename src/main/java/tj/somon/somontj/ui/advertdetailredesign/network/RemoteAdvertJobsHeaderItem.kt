/*
 * Describes a jobs header block; it carries the same stats, price and description types as the
 * main header but no gallery or virtual tour.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertJobsHeaderItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER.value,
    val stats: RemoteStats = RemoteStats(),
    val price: RemotePrice = RemotePrice(),
    val description: RemoteDescription = RemoteDescription(),
) : RemoteAdvertDetailViewTypeItem()
