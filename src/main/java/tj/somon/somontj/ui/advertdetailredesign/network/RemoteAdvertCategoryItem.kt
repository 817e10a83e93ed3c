/*
 * Item built by AdvertDetailViewTypeDeserializer for ADVERT_CATEGORY, holding an optional title,
 * description and url beside its viewType.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertCategoryItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_CATEGORY.value,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null
) : RemoteAdvertDetailViewTypeItem()
