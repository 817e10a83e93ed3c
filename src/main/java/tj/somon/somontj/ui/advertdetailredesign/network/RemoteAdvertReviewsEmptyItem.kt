/*
 * Models the empty-reviews block: optional title and subtitle text and an optional action, tagged
 * with the empty-reviews view type by default.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertReviewsEmptyItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY.value,
    val title: String? = null,
    val subtitle: String? = null,
    val action: RemoteAdvertReviewsAction? = null,
) : RemoteAdvertDetailViewTypeItem()
