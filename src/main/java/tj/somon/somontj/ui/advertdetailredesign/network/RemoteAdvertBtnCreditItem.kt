/*
 * Item built by AdvertDetailViewTypeDeserializer for ADVERT_BTN_CREDIT. Its viewType defaults to
 * that enum value, and every other field is a nullable string.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertBtnCreditItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT.value,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null
) : RemoteAdvertDetailViewTypeItem()
