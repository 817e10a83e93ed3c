/*
 * Models an advert's reviews block, tagged by default with the reviews view type.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * The summary is read from the reviews_summary key; if the key is absent, an empty summary is
 * used.
 */
data class RemoteAdvertReviewsItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_REVIEWS.value,
    @SerializedName("reviews_summary")
    val reviewsSummary: RemoteReviewsSummary = RemoteReviewsSummary(),
) : RemoteAdvertDetailViewTypeItem()
