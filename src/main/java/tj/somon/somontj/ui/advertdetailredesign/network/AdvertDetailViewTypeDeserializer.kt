/*
 * Picks the Kotlin class for one element of the advert detail item list. It reads the view_type
 * string and maps it through AdvertDetailRedesignViewType.getViewType. The same JSON element then
 * goes back to the Gson context with the chosen class, so the fields of each item are mapped by
 * Gson. When getViewType returns null, the element is replaced by an empty
 * RemoteUnknownAdvertDetailItem and its other fields are not read.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

class AdvertDetailViewTypeDeserializer: JsonDeserializer<RemoteAdvertDetailViewTypeItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RemoteAdvertDetailViewTypeItem {
        val jsonObject = json.asJsonObject
        // A missing view_type key gives null here, and orEmpty turns it into a String, so
        // getViewType always gets a non-null argument.
        val viewTypeString = jsonObject?.get("view_type")?.asString
        val viewType = AdvertDetailRedesignViewType.getViewType(viewTypeString.orEmpty())

        // This when has no else branch and is used as a value, so it covers every
        // AdvertDetailRedesignViewType entry plus null. Adding an enum entry will not compile
        // until a branch is added here.
        return when (viewType) {
            null -> RemoteUnknownAdvertDetailItem()
            // Each branch hands over the whole element, view_type included, so the resulting item
            // keeps the server's string in viewType.
            AdvertDetailRedesignViewType.ADVERT_HEADER -> context.deserialize(json, RemoteAdvertHeaderItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER -> context.deserialize(json, RemoteAdvertJobsHeaderItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_VIN_BADGES -> context.deserialize(json, RemoteAdvertVinBadgesItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES -> context.deserialize(json, RemoteAdvertImeiBadgesItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_LOCATION -> context.deserialize(json, RemoteAdvertLocationItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_FEATURES -> context.deserialize(json, RemoteAdvertFeaturesItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO -> context.deserialize(json, RemoteAdvertExternalVideoItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_DESCRIPTION -> context.deserialize(json, RemoteAdvertDescriptionItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT -> context.deserialize(json, RemoteAdvertBtnCreditItem::class.java)
             AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS -> context.deserialize(json, RemoteAskwireAnalysisItem::class.java)
            AdvertDetailRedesignViewType.ASKWIRE_TOP -> context.deserialize(json, RemoteAskwireTopItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_CATEGORY -> context.deserialize(json, RemoteAdvertCategoryItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_SELLER -> context.deserialize(json, RemoteAdvertSellerItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER -> context.deserialize(json, RemoteAdvertWriteToSellerItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_REVIEWS -> context.deserialize(json, RemoteAdvertReviewsItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY -> context.deserialize(json, RemoteAdvertReviewsEmptyItem::class.java)
        }
    }
}
