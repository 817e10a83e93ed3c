/*
 * Item built by AdvertDetailViewTypeDeserializer for ADVERT_DESCRIPTION, holding text, optional
 * translations and two private fields. collapsed_limit is 8 unless the JSON sets it.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertDescriptionItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_DESCRIPTION.value,
    private val title: String? = null,
    @SerializedName("original_lang") private val originalLang: String? = null,
    val text: String? = null,
    val translations: List<RemoteTranslationItem>? = emptyList(),
    @SerializedName("collapsed_limit") val collapsedLimit: Int = 8
) : RemoteAdvertDetailViewTypeItem()
